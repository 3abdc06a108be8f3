package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.JobRepository
import io.reactivex.Single
import responses.SearchResultsResponse
import retrofit2.Response

class JobRepositoryImpl(private val networkApi: NetworkApi) : JobRepository {

    override fun searchJobs(term: String, page: Int): Single<Response<SearchResultsResponse>> =
        networkApi.searchJobs(term, page)
}
