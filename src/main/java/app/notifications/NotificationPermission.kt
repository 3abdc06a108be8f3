/*
 * Asks an Activity for the POST_NOTIFICATIONS runtime permission using one of two request
 * strategies. askForAuth hands both strategies to OneShotRunner.executeOneShotForVersion, along
 * with the base context, 403 and two key strings, and that call decides which strategy runs.
 */
package app.notifications

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.bridge.OneShotRunner

internal object NotificationPermission {
    private fun requestNotificationPermission(activity: Activity) {
        // Requests only on API 33 or higher, and only while the platform reports that a rationale
        // should be shown for this permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, "android.permission.POST_NOTIFICATIONS"
            )
        ) {
            // Both strategies use request code 1, so a result callback cannot tell which one made
            // the request.
            activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
        }
    }

    private fun requestNotificationPermissionAlways(activity: Activity) {
        // Requests whenever the permission is not held.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
        }
    }

    fun askForAuth(activity: Activity) {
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
