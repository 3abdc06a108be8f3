package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import br.com.lanlelin.jaya.vagas.domain.repository.HistoryRepository
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListViewType
import io.reactivex.Single
import requests.HistoricListRequest
import responses.SuccessResponse

/**
 * Uma página do histórico de candidaturas, já em linhas para a lista.
 */
class HistoricListUseCase(private val historyRepository: HistoryRepository) {

    /**
     * Emite um SuccessResponse, em que cada mês da página vira uma linha de título seguida das
     * suas candidaturas, ou um ErrorResponse.
     */
    fun getHistoricList(request: HistoricListRequest): Single<Any> =
        historyRepository.getHistoricList(request.token, request.userId, request.page).map { response ->
            response.toResult { historicByMonths ->
                SuccessResponse(
                    historicByMonths!!.months.flatMap { month ->
                        listOf(HistoricByMonths.HistoricByMonthsItem(HistoricListViewType.SECTION_TYPE, title = month.month)) +
                            month.applications.map {
                                HistoricByMonths.HistoricByMonthsItem(HistoricListViewType.ROW_TYPE, historicItem = it)
                            }
                    },
                    historicByMonths.total,
                    historicByMonths.page
                )
            }
        }
}
