/*
 * Gathers device-integrity and screen-protection checks. Emulator detection reports through
 * EmulatorListener, and the root and USB-debugging tests return Booleans. Touch-overlay detection
 * shows a critical tap-jacking dialog, and FLAG_SECURE blocks screenshots. Most methods first call
 * isDebugSecDisabled; when it returns true they report a real, unrooted, unobscured device and
 * skip their work. As written it returns false, so every guarded check runs.
 */
package app.security.device

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.MotionEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import br.com.lanlelin.jaya.vagas.data.services.security.deviceDetector.RootDetector
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import emulator.EmulatorDetector
import emulator.EmulatorListener
import rooting.RootChecker
import alerts.AlertType
import alerts.AlertDialogFragment

object SecurityChecks {


    /**
     * Analisa se app está em execução em um emulador
     */
    fun checkIfAppIsRunningOnAnEmulator(listener: EmulatorListener) {
        if (isDebugSecDisabled()) {
            listener.isAnDevice()
            return
        }
        val isEmulator = EmulatorDetector.isAnEmulator()
        if (isEmulator) {
            listener.isAnEmulator()
            return
        }
        listener.isAnDevice()
    }

    /**
     * Analisa se o aparelho está rooteado
     */
    fun deviceIsRooted(context: Context): Boolean {
        if (isDebugSecDisabled()) {
            return false
        }
        val isRooted = RootChecker(context).isRooted()
        if (isRooted) {
            return true
        }
        return false
    }

    /**
     * Analisa se o usb debugging esta ativo
     */
    fun isUSBDebuggingIsEnabled(context: Context): Boolean {
        if (isDebugSecDisabled()) {
            return false
        }
        // A missing setting defaults to 0, so debugging counts as enabled only when the stored
        // value is exactly 1.
        return (Settings.Secure.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1)
    }

    /**
     * Procura por elementos maliciosos
     */
    fun isViewObscured(activity: FragmentActivity, event: MotionEvent?, listener: AlertListener): Boolean {
        if (isDebugSecDisabled()) {
            return false
        }
        // The dialog is shown only when the touch was flagged as obscured, and the same result is
        // returned to the caller.
        val viewObscured = isOverlayDetected(event)
        if (viewObscured) {
            callOverlayAlert(activity, listener)
        }
        return viewObscured
    }

    /**
     * Impedir tira print
     */
    fun protectAgainstScreenshot(activity: Activity) {
        if (!isDebugSecDisabled()) {
            // Passing FLAG_SECURE as both value and mask turns on that flag and leaves the other
            // window flags unchanged.
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Chama alerta de obscured view
     */
    fun callOverlayAlert(activity: FragmentActivity, listener: AlertListener) {
        // Posting to the UI thread lets callers on any thread show the fragment dialog.
        activity.runOnUiThread {
            val critical = true
            val alertDialog = AlertDialogFragment(listener, AlertType.TAP_JACKING_DETECTED, null, critical, critical)
            alertDialog.show(activity.supportFragmentManager, "Dialog")
        }
    }

    fun collectDeviceData(context: Context) {
        RootDetector(context)
    }

    fun isOverlayDetected(event: MotionEvent?): Boolean {
        if (isDebugSecDisabled()) {
            return false
        }
        // A null event throws NullPointerException here. The bitmask test is true when the system
        // flagged the touched window as covered by another visible window at touch time.
        return (event!!.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED
    }

    fun isDebugSecDisabled(): Boolean {
        // Constant false, so each guarded check always runs.
        return false
    }

}
