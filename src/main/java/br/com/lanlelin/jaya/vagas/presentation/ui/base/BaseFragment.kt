package br.com.lanlelin.jaya.vagas.presentation.ui.base

import alertdata.AlertData
import alertdata.SimpleAlertData
import androidx.fragment.app.Fragment
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertType
import navigationTab.OnBackPressListener

/**
 * Fragment that is a BaseView, showing everything over its activity, and that takes back presses
 * from the menu.
 */
open class BaseFragment : Fragment(), BaseView, OnBackPressListener {

    /**
     * Pops one entry of this fragment's child back stack at once and reports the press as handled.
     * With an empty child back stack it returns false, so the caller handles the press.
     */
    override fun onBackPressed(): Boolean {
        if (isAdded && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
            return true
        }
        return false
    }

    override fun showToast(text: String, isLong: Boolean) = BaseAlerts.showToast(activity, text, isLong)

    override fun showSimpleAlert(alertData: SimpleAlertData?, title: String, message: String, positiveButton: String, negativeButton: String) =
        BaseAlerts.showSimpleAlert(activity, alertData, title, message, positiveButton, negativeButton)

    override fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages) =
        BaseAlerts.showErrorAlert(activity, alertListener, alertMessages, true)

    override fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages, dismissable: Boolean?) =
        BaseAlerts.showErrorAlert(activity, alertListener, alertMessages, dismissable)

    override fun showAlert(alertData: AlertData?, type: AlertType) = BaseAlerts.showAlert(activity, alertData, type)

    override fun showMessage(message: String) = BaseAlerts.showMessage(activity, message)

    override fun openLoginView() {
        (activity as? BaseView)?.openLoginView()
    }

    override fun showOverlayProgressView() = BaseAlerts.showOverlayProgressView(activity)

    override fun hideOverlayProgressView() = BaseAlerts.hideOverlayProgressView(activity)

    override fun hideKeyboard() = BaseAlerts.hideKeyboard(activity)

    override fun showTermsAlert() = BaseAlerts.showTermsAlert(activity)

    override fun openAlertMinVersion(minVersionValue: String) = BaseAlerts.openAlertMinVersion(activity, minVersionValue)
}
