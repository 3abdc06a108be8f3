package br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.customs

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.utils.AppUtils

/**
 * Asks the user to rate the app in the store once the menu has opened LAUNCHES_UNTIL_PROMPT
 * times. Rating stops the asking; "later" starts the count again.
 */
object RateAppAlert {

    private const val PREFERENCES_NAME = "rate_app"
    private const val LAUNCH_COUNT = "launch_count"
    private const val ALREADY_RATED = "already_rated"
    private const val LAUNCHES_UNTIL_PROMPT = 5

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Counts one more launch.
     */
    fun startRateApp(activity: FragmentActivity?) {
        activity ?: return
        val preferences = preferences(activity)
        preferences.edit().putInt(LAUNCH_COUNT, preferences.getInt(LAUNCH_COUNT, 0) + 1).apply()
    }

    /**
     * Shows the prompt when enough launches were counted and the app was not rated yet; force shows
     * it anyway.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showRateDialog(activity: FragmentActivity?, force: Boolean, root: ViewGroup) {
        activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val preferences = preferences(activity)
        val shouldAsk = !preferences.getBoolean(ALREADY_RATED, false) &&
            preferences.getInt(LAUNCH_COUNT, 0) >= LAUNCHES_UNTIL_PROMPT
        if (!force && !shouldAsk) return

        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_app_button_rate) { _, _ ->
                preferences.edit().putBoolean(ALREADY_RATED, true).apply()
                AppUtils.openExternalSite(activity.getString(R.string.app_store_url, activity.packageName), activity)
            }
            .setNegativeButton(R.string.rate_app_button_later) { _, _ ->
                preferences.edit().putInt(LAUNCH_COUNT, 0).apply()
            }
            .show()
    }
}
