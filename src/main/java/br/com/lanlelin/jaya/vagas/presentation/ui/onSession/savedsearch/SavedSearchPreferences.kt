package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.Logger

/**
 * What a saved-search push leaves for the saved-search tab: the source of its jobs, the ids of the
 * saved searches with new jobs, and whether there is something new to show.
 */
object SavedSearchPreferences {
    const val PREFS_NAME = "saved_search_preferences"
    private const val KEY_SOURCE = "saved_search_source"
    private const val KEY_NOTIFICATIONS_LIST = "saved_search_notifications_list"
    private const val KEY_HAS_NOTIFICATIONS = "saved_search_has_notifications"

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveSavedSearchSource(context: Context, source: Int) {
        preferences(context).edit().putInt(KEY_SOURCE, source).apply()
    }

    /**
     * Parses the push's JSON array of saved-search ids, e.g. "[12, 34]". Anything unreadable gives
     * an empty list.
     */
    fun transformJsonStrInList(json: String): List<Int> {
        if (json.isBlank()) return emptyList()
        return try {
            Gson().fromJson<List<Int>>(json, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            Logger.e("SavedSearchPreferences: invalid saved search list: ${e.message}")
            emptyList()
        }
    }

    fun saveNotificationsList(context: Context, savedSearchIds: List<Int>) {
        preferences(context).edit().putString(KEY_NOTIFICATIONS_LIST, Gson().toJson(savedSearchIds)).apply()
    }

    fun setHasNotifications(context: Context, hasNotifications: Boolean) {
        preferences(context).edit().putBoolean(KEY_HAS_NOTIFICATIONS, hasNotifications).apply()
    }

    fun hasNotifications(context: Context): Boolean =
        preferences(context).getBoolean(KEY_HAS_NOTIFICATIONS, false)
}
