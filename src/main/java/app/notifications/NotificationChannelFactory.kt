package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the app's notification channels (API 26+): high importance, with the default notification
 * sound that the notifications themselves also use.
 */
object NotificationChannelFactory {
    private var sound: Uri? = null
    private var audioAttributes: AudioAttributes? = null

    /**
     * Resolves the sound and its audio attributes once, before the first channel is created.
     */
    fun prepare() {
        if (sound == null) {
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(id: String, name: String): NotificationChannel {
        return NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH).apply {
            setSound(sound, audioAttributes)
            enableVibration(true)
        }
    }
}
