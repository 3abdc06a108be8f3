package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener

/**
 * The no-connection alert of the historic list: its positive button retries the request.
 */
class FailedConnectionAlertCallback(private val presenter: HistoricListPresenter) : AlertListener {

    override fun onPositiveButtonClick() {
        presenter.onRetry()
    }
}
