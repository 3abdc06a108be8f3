/*
 * Fetches the user's application history page by page and one application's progress, each as a
 * single Retrofit response.
 */
package br.com.lanlelin.jaya.vagas.domain.repository

import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricStatus
import io.reactivex.Single
import retrofit2.Response

/**
 * O histórico de candidaturas do usuário.
 */
interface HistoryRepository {

    /**
     * HistoricListUseCase passes the request's page here and merges consecutive pages by month.
     */
    fun getHistoricList(token: String, userId: Int, page: Int): Single<Response<HistoricByMonths>>

    fun getHistoricStatus(token: String, historicId: Int): Single<Response<HistoricStatus>>
}
