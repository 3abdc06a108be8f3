package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.datasource.model.Filter
import br.com.lanlelin.jaya.vagas.domain.repository.JobRepository
import io.reactivex.Single

/**
 * A busca de vagas.
 */
class FilterUseCase(private val jobRepository: JobRepository) {

    /**
     * Emite um SearchResultsResponse com a página pedida ou um ErrorResponse.
     */
    fun searchJobs(filter: Filter, page: Int): Single<Any> =
        jobRepository.searchJobs(filter.term, page).map { response ->
            response.toResult { it!! }
        }
}
