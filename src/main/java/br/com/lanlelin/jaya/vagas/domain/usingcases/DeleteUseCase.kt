package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch
import br.com.lanlelin.jaya.vagas.domain.repository.SavedSearchRepository
import io.reactivex.Single

/**
 * Apaga uma busca salva.
 */
class DeleteUseCase(private val savedSearchRepository: SavedSearchRepository) {

    /**
     * Emite a própria savedSearch quando a API a apagou, ou um ErrorResponse (404 quando ela não
     * existe mais).
     */
    fun deleteSavedSearch(token: String, savedSearch: SavedSearch): Single<Any> =
        savedSearchRepository.deleteSavedSearch(token, savedSearch.id).map { response ->
            response.toResult { savedSearch }
        }
}
