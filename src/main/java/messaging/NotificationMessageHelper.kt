package messaging

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import model.NotificationUrlParser

/**
 * Reads the tapped notification back from its Intent.
 */
object NotificationMessageHelper {
    private const val NOTIFICATION_EXTRA = "notificationIntentData"

    /**
     * The notification's link (defaultUrl when it has none) and its job id. Null when the Intent
     * carries no notification and no defaultUrl is given.
     */
    fun getNotificationMessage(defaultUrl: String, intent: Intent, context: Context): NotificationMessage? {
        // The extra is unparcelled with the app's class loader.
        intent.setExtrasClassLoader(context.classLoader)
        val notification: NotificationData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(NOTIFICATION_EXTRA, NotificationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(NOTIFICATION_EXTRA) as? NotificationData
            }
        val url = notification?.link?.ifEmpty { null } ?: defaultUrl
        if (notification == null && url.isEmpty()) return null
        val jobId = notification?.id?.takeIf { it > 0 } ?: NotificationUrlParser.getJobIdIfExist(url)
        return NotificationMessage(jobId, url)
    }
}
