package br.com.lanlelin.jaya.vagas.datasource.model

/**
 * Uma página do histórico de candidaturas, agrupada por mês. total conta as candidaturas de todas
 * as páginas.
 */
class HistoricByMonths(
    val total: Int,
    val page: Int,
    val months: List<Month>
) {

    class Month(
        val month: String,
        val applications: List<HistoricItem>
    )

    /**
     * Uma linha da lista: o título de um mês (title) ou uma candidatura (historicItem), conforme
     * type.
     */
    class HistoricByMonthsItem(
        val type: Int,
        val title: String? = null,
        val historicItem: HistoricItem? = null
    )
}
