/*
 * Implements BaseView with every method empty, so any caller that needs a view can run while
 * toasts, alerts, navigation, keyboard and progress requests are dropped.
 */
package app.bridge

import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertType
import alertdata.AlertData
import alertdata.SimpleAlertData
import messages.AlertMessages

class NoOpBaseView : BaseView {

    override fun showToast(text: String, isLong: Boolean) { }

    override fun showSimpleAlert(alertData: SimpleAlertData?, title: String, message: String, positiveButton: String, negativeButton: String) { }

    override fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages) { }

    /**
     * Both showErrorAlert overloads are overridden, one with the dismissable flag, and both
     * discard their arguments.
     */
    override fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages, dismissable: Boolean?) { }

    /**
     * Alert data and type are ignored, so errors routed here show nothing.
     */
    override fun showAlert(alertData: AlertData?, type: AlertType) { }

    override fun showMessage(message: String) { }

    override fun openLoginView() { }

    override fun showOverlayProgressView() { }

    override fun hideOverlayProgressView() { }

    override fun hideKeyboard() { }

    override fun showTermsAlert() { }

    override fun openAlertMinVersion(minVersionValue: String) { }
}
