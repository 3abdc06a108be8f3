package notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.storage.NotificationStore

/**
 * Gets the delete intent of a posted notification and drops that notification from
 * NotificationStore, so the group summary no longer lists it.
 */
class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra("notificationIntentId", -1)
        if (notificationId != -1) {
            NotificationStore.removeNotification(context, notificationId)
        }
    }
}
