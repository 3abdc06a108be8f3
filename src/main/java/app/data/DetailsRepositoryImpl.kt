package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import br.com.lanlelin.jaya.vagas.domain.repository.DetailsRepository
import io.reactivex.Single
import responses.JobApplicationResponse
import retrofit2.Response

class DetailsRepositoryImpl(private val networkApi: NetworkApi) : DetailsRepository {

    override fun getJobDetails(jobId: String): Single<Response<JobDetails>> =
        networkApi.getJobDetails(jobId)

    override fun applyToJob(token: String, jobId: String): Single<Response<JobApplicationResponse>> =
        networkApi.applyToJob(token, jobId)
}
