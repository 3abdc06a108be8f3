package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.SavedSearchRepository
import io.reactivex.Single

/**
 * As buscas salvas do usuário.
 */
class HistoryUseCase(private val savedSearchRepository: SavedSearchRepository) {

    /**
     * Emite um SavedSearchResponse ou um ErrorResponse.
     */
    fun getSavedSearches(token: String): Single<Any> =
        savedSearchRepository.getSavedSearches(token).map { response ->
            response.toResult { it!! }
        }
}
