package br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base

/**
 * An alert listener whose positive button retries the failed action.
 */
interface AlertCallback : AlertListener {
    fun onRetry()

    override fun onPositiveButtonClick() {
        onRetry()
    }
}
