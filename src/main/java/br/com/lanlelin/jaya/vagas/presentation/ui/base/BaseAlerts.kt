/*
 * Builds the dialogs, toasts, progress overlay and keyboard hiding for both kinds of screen,
 * taking the host activity as a nullable parameter. Most calls first pass the activity through
 * usable(), which turns a missing, finishing or destroyed activity into null, and then return
 * without showing anything. Dialog button taps are sent to the AlertListener the caller gave, if
 * there is one. The progress overlay is a child of the activity's content frame that carries
 * OVERLAY_TAG, and show and hide find it by that tag.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.base

import alertdata.AlertData
import alertdata.SimpleAlertData
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.binding.ProgressViewBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertType
import br.com.lanlelin.jaya.vagas.presentation.utils.AppUtils

/**
 * The alerts, toasts and overlays that BaseActivity and BaseFragment show for their BaseView calls.
 * Every call is dropped when the activity is gone or finishing.
 */
internal object BaseAlerts {

    /**
     * Returns null for a null, finishing or destroyed activity, so a result that arrives after the
     * screen closed builds no dialog on a dead window.
     */
    private fun Activity?.usable(): Activity? = this?.takeIf { !it.isFinishing && !it.isDestroyed }

    fun showToast(activity: Activity?, text: String, isLong: Boolean) {
        activity.usable()?.let {
            Toast.makeText(it, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }

    fun showSimpleAlert(activity: Activity?, alertData: SimpleAlertData?, title: String, message: String, positiveButton: String, negativeButton: String) {
        val context = activity.usable() ?: return
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButton) { _, _ -> alertData?.alertListener?.onPositiveButtonClick() }
            // An empty label leaves the alert with one button.
            if (negativeButton.isNotEmpty()) {
                setNegativeButton(negativeButton) { _, _ -> alertData?.alertListener?.onNegativeButtonClick() }
            }
        }.show()
    }

    /**
     * A null dismissable counts as true, so the dialog can be cancelled by back or an outside tap
     * unless false is passed.
     */
    fun showErrorAlert(activity: Activity?, alertListener: AlertListener?, alertMessages: AlertMessages, dismissable: Boolean?) {
        val context = activity.usable() ?: return
        AlertDialog.Builder(context)
            .setTitle(alertMessages.title)
            .setMessage(alertMessages.message)
            .setPositiveButton(alertMessages.positiveButton) { _, _ -> alertListener?.onPositiveButtonClick() }
            .setNegativeButton(alertMessages.negativeButton) { _, _ -> alertListener?.onNegativeButtonClick() }
            .setCancelable(dismissable ?: true)
            .show()
    }

    /**
     * Title and message come from the AlertType, and the dialog has a single OK button that
     * reports to the optional listener.
     */
    fun showAlert(activity: Activity?, alertData: AlertData?, type: AlertType) {
        val context = activity.usable() ?: return
        AlertDialog.Builder(context)
            .setTitle(type.title)
            .setMessage(type.message)
            .setPositiveButton(R.string.alert_button_ok) { _, _ -> alertData?.alertListener?.onPositiveButtonClick() }
            .show()
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    fun showMessage(activity: Activity?, message: String) {
        val context = activity.usable() ?: return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.alert_button_ok, null)
            .show()
    }

    fun showTermsAlert(activity: Activity?) {
        val context = activity.usable() ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.alert_terms_title)
            .setMessage(R.string.alert_terms_message)
            .setPositiveButton(R.string.alert_button_ok, null)
            .show()
    }

    /**
     * The app is too old to use: the alert can't be dismissed, its button opens the store page and
     * closes the app.
     */
    fun openAlertMinVersion(activity: Activity?, minVersionValue: String) {
        val context = activity.usable() ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.alert_min_version_title)
            .setMessage(context.getString(R.string.alert_min_version_message, minVersionValue))
            .setCancelable(false)
            .setPositiveButton(R.string.alert_button_update) { _, _ ->
                AppUtils.openExternalSite(context.getString(R.string.app_store_url, context.packageName), context)
                // The store page is started first, and then this activity and those below it in
                // the task with the same affinity are finished, which closes the app's screens.
                context.finishAffinity()
            }
            .show()
    }

    /**
     * Covers the activity's content with a progress view that swallows touches. Calling it again
     * while the overlay is shown does nothing.
     */
    fun showOverlayProgressView(activity: Activity?) {
        val context = activity.usable() ?: return
        // android.R.id.content is the frame that holds the views set by setContentView, so the
        // overlay is drawn above them.
        val content = context.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (content.findViewWithTag<View>(OVERLAY_TAG) != null) return
        // The layout is inflated against content without attaching it, so its layout params fit
        // that frame, and it is added once tagged.
        val overlay = ProgressViewBinding.inflate(context.layoutInflater, content, false).root
        overlay.tag = OVERLAY_TAG
        // A clickable root takes the touches, so the views under the overlay can't be tapped while
        // it shows.
        overlay.isClickable = true
        content.addView(overlay)
    }

    fun hideOverlayProgressView(activity: Activity?) {
        // This does not go through usable(), so the overlay is also removed while the activity is
        // finishing.
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.findViewWithTag<View>(OVERLAY_TAG)?.let { content.removeView(it) }
    }

    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // Hiding needs a window token: the focused view is used, or else the decor view, and
        // nothing is done when neither exists.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        // The safe cast yields null instead of throwing when the service is missing or of another
        // type.
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private const val OVERLAY_TAG = "baseOverlayProgressView"
}
