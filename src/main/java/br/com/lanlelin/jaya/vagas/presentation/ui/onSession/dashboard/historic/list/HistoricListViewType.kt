package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

/**
 * The view types of the historic list: the item's type is one of the first two.
 */
object HistoricListViewType {
    const val SECTION_TYPE = 0
    const val ROW_TYPE = 1
    const val FOOTER_TYPE = 2
}
