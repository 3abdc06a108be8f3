package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status

import android.content.Context

/**
 * Keeps the application id of the last "curriculum viewed" push, for the historic status screen.
 */
object HistoricStatusStorage {
    const val PREFS_NAME = "historic_status_storage"
    private const val KEY_HISTORIC_STATUS_ID = "historic_status_id"

    fun saveHistoricStatusId(context: Context, historicId: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putInt(KEY_HISTORIC_STATUS_ID, historicId).apply()
    }
}
