package cache

import android.content.Context
import java.io.File

/**
 * Empties the app's cache directories (internal and external).
 */
object CacheCleaner {
    private const val PREFS_NAME = "cache_cleaner"
    private const val KEY_NOTIFICATION = "notification"

    /**
     * True when everything in the cache directories was deleted. Also resets the notification mark.
     */
    fun clear(context: Context): Boolean {
        val cleared = listOfNotNull(context.cacheDir, context.externalCacheDir).all { emptyDirectory(it) }
        setNotification(context, false)
        return cleared
    }

    /**
     * Marks that a push (account deleted) asked for this cleaning; clear() resets the mark.
     */
    fun setNotification(context: Context, hasNotification: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_NOTIFICATION, hasNotification).apply()
    }

    private fun emptyDirectory(directory: File): Boolean =
        directory.listFiles()?.all { it.deleteRecursively() } ?: true
}
