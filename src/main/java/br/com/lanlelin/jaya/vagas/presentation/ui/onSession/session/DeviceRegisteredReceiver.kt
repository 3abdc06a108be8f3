package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Gets the result of the device registration. Without "authorized" the server refused the
 * session's token, so the session alert is shown.
 */
class DeviceRegisteredReceiver(private val sessionActivity: SessionActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.getBooleanExtra("authorized", false) != true) {
            sessionActivity.showSessionAlert()
        }
    }
}
