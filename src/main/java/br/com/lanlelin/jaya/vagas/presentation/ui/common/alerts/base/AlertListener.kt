package br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base

/**
 * Receives the button taps of an alert. Both have empty bodies, so a listener overrides only the
 * ones it reacts to.
 */
interface AlertListener {
    fun onPositiveButtonClick() {}

    fun onNegativeButtonClick() {}
}
