package app.network

import br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector.DeviceRootRequest
import br.com.lanlelin.jaya.vagas.datasource.model.DeviceRequest
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricStatus
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import br.com.lanlelin.jaya.vagas.datasource.model.MatchCard
import io.reactivex.Single
import responses.JobApplicationResponse
import responses.SavedSearchResponse
import responses.SearchResultsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Chamadas à API de vagas. O cabeçalho Authorization leva o token da sessão: o do usuário
 * (SessionManager.tokenAuthorization) ou, antes do login, o do app (offTokenAuthorization).
 */
interface NetworkApi {

    @POST("devices")
    fun registerDevice(
        @Header("Authorization") token: String,
        @Body deviceRequest: DeviceRequest
    ): Single<Response<Void?>>

    @POST("devices/reports")
    fun sendDeviceData(
        @Header("Authorization") token: String,
        @Body deviceRootRequest: DeviceRootRequest
    ): Single<Response<Void?>>

    @GET("recommendations")
    fun getRecommendations(
        @Header("Authorization") token: String
    ): Single<Response<List<Job>>>

    @GET("recommendations/match")
    fun getMatchCard(
        @Header("Authorization") token: String
    ): Single<Response<MatchCard>>

    @GET("users/{userId}/applications")
    fun getHistoricList(
        @Header("Authorization") token: String,
        @Path("userId") userId: Int,
        @Query("page") page: Int
    ): Single<Response<HistoricByMonths>>

    @GET("applications/{id}")
    fun getHistoricStatus(
        @Header("Authorization") token: String,
        @Path("id") historicId: Int
    ): Single<Response<HistoricStatus>>

    @GET("saved-searches")
    fun getSavedSearches(
        @Header("Authorization") token: String
    ): Single<Response<SavedSearchResponse>>

    @DELETE("saved-searches/{id}")
    fun deleteSavedSearch(
        @Header("Authorization") token: String,
        @Path("id") savedSearchId: Int
    ): Single<Response<Void?>>

    @GET("jobs")
    fun searchJobs(
        @Query("q") term: String,
        @Query("page") page: Int
    ): Single<Response<SearchResultsResponse>>

    @GET("jobs/{id}")
    fun getJobDetails(
        @Path("id") jobId: String
    ): Single<Response<JobDetails>>

    @POST("jobs/{id}/applications")
    fun applyToJob(
        @Header("Authorization") token: String,
        @Path("id") jobId: String
    ): Single<Response<JobApplicationResponse>>
}
