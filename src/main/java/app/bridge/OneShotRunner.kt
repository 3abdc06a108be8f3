package app.bridge

import android.content.Context

object OneShotRunner {
    /**
     * Runs [oneShot] the first time it is called for [version], and [otherwise] on every later
     * call. The version it last ran for is kept under [key] in the [preferencesName] preferences,
     * so a new version runs [oneShot] once more.
     */
    fun executeOneShotForVersion(
        context: Context,
        version: Int,
        preferencesName: String,
        key: String,
        oneShot: () -> Unit,
        otherwise: () -> Unit,
    ) {
        val preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        if (preferences.getInt(key, -1) != version) {
            preferences.edit().putInt(key, version).apply()
            oneShot()
        } else {
            otherwise()
        }
    }
}
