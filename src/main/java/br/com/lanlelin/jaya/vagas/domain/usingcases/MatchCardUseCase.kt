package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository
import io.reactivex.Single
import responses.MatchSuccessResponse
import responses.RecommendationsResponse

/**
 * As vagas recomendadas ao usuário e a vaga do dia escolhida entre elas.
 */
class MatchCardUseCase(private val dashboardRepository: DashboardRepository) {

    /**
     * Emite um RecommendationsResponse ou um ErrorResponse.
     */
    fun getRecommendations(token: String): Single<Any> =
        dashboardRepository.getRecommendations(token).map { response ->
            response.toResult { RecommendationsResponse(it ?: emptyList()) }
        }

    /**
     * Emite um MatchSuccessResponse ou um ErrorResponse (404 quando não há vaga do dia).
     */
    fun getMatchCard(token: String): Single<Any> =
        dashboardRepository.getMatchCard(token).map { response ->
            response.toResult { MatchSuccessResponse(it!!) }
        }
}
