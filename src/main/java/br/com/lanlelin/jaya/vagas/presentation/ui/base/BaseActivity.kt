/*
 * Implements BaseView for an activity by handing each call to BaseAlerts with this activity as the
 * host, so the alert helpers skip the work when the activity is finishing or destroyed. Only
 * openLoginView does its work here. BaseFragment forwards its own openLoginView to its activity
 * when that activity is a BaseView, so fragment screens reach the login through this method too.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.base

import alertdata.AlertData
import alertdata.SimpleAlertData
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial.TutorialActivity
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertType

/**
 * Activity that is a BaseView: the alerts, toasts and the progress overlay a presenter asks for
 * are shown over this activity.
 */
open class BaseActivity : AppCompatActivity(), BaseView {

    override fun showToast(text: String, isLong: Boolean) = BaseAlerts.showToast(this, text, isLong)

    override fun showSimpleAlert(alertData: SimpleAlertData?, title: String, message: String, positiveButton: String, negativeButton: String) =
        BaseAlerts.showSimpleAlert(this, alertData, title, message, positiveButton, negativeButton)

    /**
     * With no dismissable flag, the error alert is cancelable: it passes true, which BaseAlerts
     * also uses when the flag is null.
     */
    override fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages) =
        BaseAlerts.showErrorAlert(this, alertListener, alertMessages, true)

    override fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages, dismissable: Boolean?) =
        BaseAlerts.showErrorAlert(this, alertListener, alertMessages, dismissable)

    override fun showAlert(alertData: AlertData?, type: AlertType) = BaseAlerts.showAlert(this, alertData, type)

    override fun showMessage(message: String) = BaseAlerts.showMessage(this, message)

    /**
     * The login starts from the tutorial, in a new task, so back does not return here.
     */
    override fun openLoginView() {
        val intent = Intent(this, TutorialActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, and it
        // finishes every activity of the task before TutorialActivity starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The overlay is found again by its tag, so a second show without a hide adds nothing, and a
     * hide removes the one overlay.
     */
    override fun showOverlayProgressView() = BaseAlerts.showOverlayProgressView(this)

    override fun hideOverlayProgressView() = BaseAlerts.hideOverlayProgressView(this)

    override fun hideKeyboard() = BaseAlerts.hideKeyboard(this)

    override fun showTermsAlert() = BaseAlerts.showTermsAlert(this)

    override fun openAlertMinVersion(minVersionValue: String) = BaseAlerts.openAlertMinVersion(this, minVersionValue)
}
