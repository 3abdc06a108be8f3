/*
 * Records which Int ids are active in one private SharedPreferences file, with one entry per id.
 * Each entry's key is the id as a decimal string, and its value is a string set holding that same
 * string. addNotification creates the entry, removeNotification drops it, getAllIds reads the keys
 * back as Ints, and removeAll empties the file. Every write uses apply, so it is queued
 * asynchronously rather than committed before returning.
 */
package app.notification.storage

import android.content.Context

object NotificationIdStore {
    private const val PREF_NAME = "notification_storage_list"

    fun removeNotification(context: Context, id: Int) {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // toMutableSet copies the set, because a set returned by SharedPreferences must not be
        // modified in place.
        val messages = pref.getStringSet(id.toString(), mutableSetOf())!!.toMutableSet()
        messages.remove(id.toString())
        // A key left with an empty set is removed, so getAllIds no longer lists this id.
        if (messages.isEmpty()) {
            pref.edit().remove(id.toString()).apply()
        } else {
            pref.edit().putStringSet(id.toString(), messages).apply()
        }
    }

    fun getAllIds(context: Context): List<Int> {
        // Any key that does not parse as an Int is skipped.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).all.keys
            .mapNotNull { key -> key.toIntOrNull() }
    }

    fun removeAll(context: Context) {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        pref.edit().clear().apply()
    }

    fun addNotification(context: Context, id: Int) {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val messages = pref.getStringSet(id.toString(), mutableSetOf())!!.toMutableSet()
        messages.add(id.toString())
        pref.edit().putStringSet(id.toString(), messages).apply()
    }
}
