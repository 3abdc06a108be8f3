package localdata

import android.content.Context
import androidx.preference.PreferenceManager
import app.notification.RecommendationNotifier
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status.HistoricStatusStorage
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchPreferences

/**
 * Clears the data the app keeps about the user in its preferences: the default preferences, the
 * saved-search and historic-status data from pushes and the viewed recommendations.
 */
object DataCleaner {
    private const val PREFS_NAME = "data_cleaner"
    private const val KEY_NOTIFICATION = "notification"

    /**
     * True when every preferences file was cleared. Also resets the notification mark.
     */
    fun clear(context: Context): Boolean {
        val cleared = listOf(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getSharedPreferences(SavedSearchPreferences.PREFS_NAME, Context.MODE_PRIVATE),
            context.getSharedPreferences(HistoricStatusStorage.PREFS_NAME, Context.MODE_PRIVATE),
            context.getSharedPreferences(RecommendationNotifier.PREFS_NAME, Context.MODE_PRIVATE),
        ).map { it.edit().clear().commit() }.all { it }
        setNotification(context, false)
        return cleared
    }

    /**
     * Marks that a push (password changed) asked for this cleaning; clear() resets the mark.
     */
    fun setNotification(context: Context, hasNotification: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_NOTIFICATION, hasNotification).apply()
    }
}
