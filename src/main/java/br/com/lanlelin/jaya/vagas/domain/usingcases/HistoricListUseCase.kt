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

    // O mês com que a última página terminou: a página que o continua não repete o título dele.
    private var lastMonth: String? = null

    /**
     * Emite um SuccessResponse, em que cada mês da página vira uma linha de título seguida das
     * suas candidaturas (sem repetir o título do mês que continua da página anterior), ou um
     * ErrorResponse.
     */
    fun getHistoricList(request: HistoricListRequest): Single<Any> =
        historyRepository.getHistoricList(request.token, request.userId, request.page).map { response ->
            response.toResult { historicByMonths ->
                SuccessResponse(
                    historicByMonths!!.months.flatMap { month ->
                        val title = HistoricByMonths.HistoricByMonthsItem(HistoricListViewType.SECTION_TYPE, title = month.month)
                        (if (request.page > 1 && month.month == lastMonth) emptyList() else listOf(title)) +
                            month.applications.map {
                                HistoricByMonths.HistoricByMonthsItem(HistoricListViewType.ROW_TYPE, historicItem = it)
                            }
                    }.also { lastMonth = historicByMonths.months.lastOrNull()?.month ?: lastMonth },
                    historicByMonths.total,
                    historicByMonths.page
                )
            }
        }
}
