package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Gets the session's broadcasts; the one asking for the search screen brings the search tab
 * forward.
 */
class NotificationReceiver(private val sessionActivity: SessionActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == sessionActivity.messageReceivedBroadcast) {
            sessionActivity.gotoSearchView()
        }
    }
}
