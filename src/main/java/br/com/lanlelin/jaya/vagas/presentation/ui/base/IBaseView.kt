/*
 * Lists the screen operations that BaseActivity and BaseFragment implement by forwarding to
 * BaseAlerts. A presenter that holds only this type can ask for dialogs, toasts, the progress
 * overlay, keyboard hiding or the login screen without knowing which kind of screen it has.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.base

import alertdata.AlertData
import alertdata.SimpleAlertData
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertType

/**
 * What a presenter or subscriber can ask of any screen.
 */
interface IBaseView {
    fun showToast(text: String, isLong: Boolean)

    fun showSimpleAlert(alertData: SimpleAlertData?, title: String, message: String, positiveButton: String, negativeButton: String)

    fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages)

    /**
     * The implementations treat a null dismissable as true.
     */
    fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages, dismissable: Boolean?)

    /**
     * alertData defaults to null, so a caller can pass only the type by name.
     */
    fun showAlert(alertData: AlertData? = null, type: AlertType)

    fun showMessage(message: String)

    fun openLoginView()

    fun showOverlayProgressView()

    fun hideOverlayProgressView()

    fun hideKeyboard()

    fun showTermsAlert()

    fun openAlertMinVersion(minVersionValue: String)
}
