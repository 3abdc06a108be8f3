/*
 * Lists and deletes the user's saved searches, each call authorized by the token.
 */
package br.com.lanlelin.jaya.vagas.domain.repository

import io.reactivex.Single
import responses.SavedSearchResponse
import retrofit2.Response

/**
 * As buscas salvas do usuário.
 */
interface SavedSearchRepository {

    fun getSavedSearches(token: String): Single<Response<SavedSearchResponse>>

    /**
     * The body is Void?; on success DeleteUseCase emits the SavedSearch it was given.
     */
    fun deleteSavedSearch(token: String, savedSearchId: Int): Single<Response<Void?>>
}
