package responses

import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths

/**
 * Uma página do histórico de candidaturas já em linhas (títulos de mês e candidaturas).
 */
class SuccessResponse(
    val historicList: List<HistoricByMonths.HistoricByMonthsItem>,
    val total: Int,
    val page: Int
)
