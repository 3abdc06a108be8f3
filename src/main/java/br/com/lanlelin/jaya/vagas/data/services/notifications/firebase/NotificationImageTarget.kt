/*
 * Receives a Glide image load for a push notification and, whatever the outcome, styles the
 * builder and hands it to notifyIndividual. A loaded bitmap gives a big-picture style; a failed or
 * cleared load falls back to big text with the notification's message, so the notification is
 * still posted.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import push.PushNotification

class NotificationImageTarget(
        private val builder: NotificationCompat.Builder,
        private val notifyIndividual: (builder: NotificationCompat.Builder) -> Unit,
        private val notification: PushNotification) : CustomTarget<Bitmap>() {

    /**
     * Glide can also call this when the target is cleared after an image was delivered, which
     * switches the builder back to text and calls notifyIndividual again.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
        notifyIndividual(builder)
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        notifyIndividual(builder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
        notifyIndividual(builder)
    }
}
