/*
 * Persists notification payloads as Gson JSON strings, using one SharedPreferences file per id.
 * The file name is the prefix with the id appended, so id 7 uses "notification_storage7", and the
 * strings are kept in a set under one key. Adding or removing an id also updates
 * NotificationIdStore. clearAllNotifications walks that store's id list to find each per-id file,
 * then wipes the list itself.
 */
package app.notification.storage

import notification.NotificationPayload
import android.content.Context
import com.google.gson.Gson

object NotificationStore {
    private const val PREF_NAME = "notification_storage"
    private const val KEY_MESSAGES = "messages"

    fun removeNotification(context: Context, id: Int) {
        val prefs = context.getSharedPreferences(PREF_NAME + id, Context.MODE_PRIVATE)
        val messages = prefs.getStringSet(KEY_MESSAGES, mutableSetOf())!!.toMutableSet()
        // All stored messages for this id are dropped, and an empty set is written back rather
        // than the key being removed.
        messages.clear()
        NotificationIdStore.removeNotification(context, id)
        prefs.edit().putStringSet(KEY_MESSAGES, messages).apply()
    }

    fun getNotification(context: Context, id: Int): NotificationPayload? {
        val prefs = context.getSharedPreferences(PREF_NAME + id,Context.MODE_PRIVATE)
        val messages = prefs.getStringSet(KEY_MESSAGES, mutableSetOf())!!
        // Returns null when no set is stored or the set is empty.
        val message = messages.firstOrNull()
        return message?.let { perNotification ->
            Gson().fromJson(perNotification, NotificationPayload::class.java)
        }
    }

    fun clearAllNotifications(context: Context): Boolean {
        // Only files whose ids are registered in NotificationIdStore are cleared.
        for (id in NotificationIdStore.getAllIds(context)) {
            val prefs = context.getSharedPreferences(PREF_NAME + id,Context.MODE_PRIVATE)
            prefs.edit().clear().apply()
        }
        NotificationIdStore.removeAll(context)
        return true
    }

    fun addAndGetMessages(context: Context, notification: NotificationPayload, id: Int): List<String> {
        val pref = context.getSharedPreferences(PREF_NAME + id, Context.MODE_PRIVATE)
        val messages = pref.getStringSet(KEY_MESSAGES, mutableSetOf())!!.toMutableSet()
        // Identical payloads serialize to the same JSON string, so the set keeps them only once.
        messages.add(Gson().toJson(notification))
        NotificationIdStore.addNotification(context, id)
        pref.edit().putStringSet(KEY_MESSAGES, messages).apply()
        return messages.toList()
    }
}
