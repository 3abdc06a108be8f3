package br.com.lanlelin.jaya.vagas.domain.repository

import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.datasource.model.MatchCard
import io.reactivex.Single
import retrofit2.Response

/**
 * O que o painel mostra: as vagas recomendadas e a vaga do dia.
 */
interface DashboardRepository {

    fun getRecommendations(token: String): Single<Response<List<Job>>>

    fun getMatchCard(token: String): Single<Response<MatchCard>>
}
