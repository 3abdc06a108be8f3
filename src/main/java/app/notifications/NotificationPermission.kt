package app.notifications

import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import app.bridge.OneShotRunner
import compat.PermissionCompat

internal object NotificationPermission {
    private fun requestNotificationPermission(activity: Activity) {
        // Requests only on Android 13 (API 33) or later, and only when a rationale should be
        // shown; otherwise nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, "android.permission.POST_NOTIFICATIONS"
            )
        ) {
            activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
        }
    }

    private fun requestNotificationPermissionAlways(activity: Activity) {
        // 0 is PERMISSION_GRANTED, so this requests whenever the permission is not held.
        if (PermissionCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
        }
    }

    fun askForAuth(activity: Activity) {
        // OneShotRunner chooses which of the two lambdas below runs.
        OneShotRunner.executeOneShotForVersion(
            activity.baseContext,
            403,
            "NotificationAuth",
            "NotificationAuthExecuted",
            { requestNotificationPermissionAlways(activity) },
            { requestNotificationPermission(activity) },
        )
    }
}
