package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages

/**
 * The historic list screen as its presenter drives it.
 */
interface HistoricListView : BaseView {
    fun setLoading(isLoading: Boolean)

    fun showLoading()

    fun hideLoading()

    fun showFooterLoading()

    fun hideFooterLoading()

    fun updateHistoricList(historicList: List<HistoricByMonths.HistoricByMonthsItem>, isFirstPage: Boolean)

    /**
     * The alert whose retry button asks the list again.
     */
    fun showAlert(alertCallback: FailedConnectionAlertCallback, alertMessages: AlertMessages) {
        showErrorAlert(alertCallback, alertMessages)
    }
}
