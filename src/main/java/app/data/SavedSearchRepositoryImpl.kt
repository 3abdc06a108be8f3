package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.SavedSearchRepository
import io.reactivex.Single
import responses.SavedSearchResponse
import retrofit2.Response

class SavedSearchRepositoryImpl(private val networkApi: NetworkApi) : SavedSearchRepository {

    override fun getSavedSearches(token: String): Single<Response<SavedSearchResponse>> =
        networkApi.getSavedSearches(token)

    override fun deleteSavedSearch(token: String, savedSearchId: Int): Single<Response<Void?>> =
        networkApi.deleteSavedSearch(token, savedSearchId)
}
