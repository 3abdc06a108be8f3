package br.com.lanlelin.jaya.vagas.domain.repository

import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import io.reactivex.Single
import responses.JobApplicationResponse
import retrofit2.Response

/**
 * Os detalhes de uma vaga e a candidatura a ela.
 */
interface DetailsRepository {

    fun getJobDetails(jobId: String): Single<Response<JobDetails>>

    fun applyToJob(token: String, jobId: String): Single<Response<JobApplicationResponse>>
}
