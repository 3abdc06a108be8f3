package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.DetailsRepository
import io.reactivex.Single

/**
 * Os detalhes de uma vaga e a candidatura a ela.
 */
class DetailsUseCase(private val detailsRepository: DetailsRepository) {

    /**
     * Emite um JobDetails ou um ErrorResponse.
     */
    fun getJobDetails(jobId: String): Single<Any> =
        detailsRepository.getJobDetails(jobId).map { response ->
            response.toResult { it!! }
        }

    /**
     * Emite um JobApplicationResponse ou um ErrorResponse.
     */
    fun applyToJob(token: String, jobId: String): Single<Any> =
        detailsRepository.applyToJob(token, jobId).map { response ->
            response.toResult { it!! }
        }
}
