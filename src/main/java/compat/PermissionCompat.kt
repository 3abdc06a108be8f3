package compat

import android.app.Activity
import androidx.core.content.ContextCompat

/**
 * Permission checks that work on every API level.
 */
object PermissionCompat {
    /**
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    fun checkSelfPermission(activity: Activity, permission: String): Int =
        ContextCompat.checkSelfPermission(activity, permission)
}
