/*
 * Fetches one page of job search results for a term as a Retrofit response.
 */
package br.com.lanlelin.jaya.vagas.domain.repository

import io.reactivex.Single
import responses.SearchResultsResponse
import retrofit2.Response

/**
 * A busca de vagas.
 */
interface JobRepository {

    fun searchJobs(term: String, page: Int): Single<Response<SearchResultsResponse>>
}
