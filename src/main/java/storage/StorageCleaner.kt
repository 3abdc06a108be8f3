package storage

import android.content.Context

/**
 * Empties the app's directories on external (shared) storage.
 */
object StorageCleaner {
    /**
     * True when everything in them was deleted, or when there is no external storage.
     */
    fun clear(context: Context): Boolean =
        context.getExternalFilesDirs(null).filterNotNull().all { directory ->
            directory.listFiles()?.all { it.deleteRecursively() } ?: true
        }
}
