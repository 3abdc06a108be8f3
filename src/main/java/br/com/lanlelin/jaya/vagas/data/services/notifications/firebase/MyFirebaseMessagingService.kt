/*
 * Receives Firebase Cloud Messaging pushes and, only while a user session is logged in, turns each
 * one into a posted Android notification. onMessageReceived reads the upper-cased "type" key,
 * reports it to analytics, maps it to a NotificationType and builds a NotificationData whose
 * fields come from getRemoteValue, which prefers the data payload and falls back to the
 * notification payload. Some types also store side data before posting, such as the saved-search
 * list, the historic id or a cleanup flag. sendNotification then creates the channel and the tap
 * and dismiss intents, and either loads an image through Glide or applies big text.
 * postNotificationSummary posts the notification and refreshes its group's summary.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import app.notification.storage.NotificationStore
import app.notifications.NotificationChannelConfig
import notifications.NotificationDismissReceiver
import app.notifications.NotificationGroup
import app.notifications.NotificationType
import br.com.lanlelin.jaya.network.handlers.UrlHandler
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status.HistoricStatusStorage
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchPreferences
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import model.NotificationData
import model.NotificationUrlParser
import cache.CacheCleaner
import localdata.DataCleaner
import session.FirebaseAnalyticsManager
import session.SessionManager
import logging.Logger

import org.koin.java.KoinJavaComponent

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Each dependency is a Koin lazy, resolved on its first .value access rather than when the
     * service is constructed.
     */
    var firebaseAnalyticsManager: Lazy<FirebaseAnalyticsManager> =
        KoinJavaComponent.inject(FirebaseAnalyticsManager::class.java)
    var sharedPreferences: Lazy<SharedPreferences> =
        KoinJavaComponent.inject(SharedPreferences::class.java)
    var sessionManager: Lazy<SessionManager> =
        KoinJavaComponent.inject(SessionManager::class.java)
    /**
     * This Context comes from Koin and is separate from the service itself, which is passed as
     * `this` when the dismiss intent is built.
     */
    var context: Lazy<Context> = KoinJavaComponent.inject(Context::class.java)

    override fun onCreate() {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.i("onMessageReceived: Notificação Recebida")
        // A push that arrives while logged out is dropped before any parsing or analytics;
        // sendNotification checks the session again before posting.
        if (sessionManager.value.isLogged()) {
            // A missing "type" key gives null, which skips everything below. A present value is
            // upper-cased, so the server may send it in any letter case.
            val notificationType = remoteMessage.data["type"]?.uppercase()

            notificationType?.let {
                // Analytics are sent for every type string that is present, including ones that
                // fall into the empty else branch below.
                firebaseAnalyticsManager.value.sendNotificationsReceived(notificationType)

                when (NotificationType.getNotificationType(notificationType)) {
                    NotificationType.PASSWORD_CHANGED_NOTIFICATIONS -> {
                        Logger.i("onMessageReceived: Notificação de Senha Alterada")
                        // Title and message both come from the push, so the NotificationData is
                        // built before isValid decides whether anything happens.
                        NotificationData(
                            title = getRemoteValue(remoteMessage, TITLE_ID),
                            message = getRemoteValue(remoteMessage, MESSAGE_ID),
                            type = notificationType,
                            id = NotificationType.PASSWORD_CHANGED_NOTIFICATIONS.notificationId
                        ).let { notification ->
                            if (notification.isValid()) {
                                // The DataCleaner flag is set only for a valid notification and
                                // before it is posted, so an invalid push changes no stored state.
                                DataCleaner.setNotification(context.value, true)
                                sendNotification(notification)
                            }
                        }
                    }

                    // Saved-search pushes use the app name from resources as the title and ignore
                    // any title in the payload.
                    NotificationType.SAVED_SEARCH_NOTIFICATIONS -> {
                        Logger.i("onMessageReceived: Notificação de Busca Salva")
                        NotificationData(
                            title = getString(R.string.app_name),
                            message = getRemoteValue(remoteMessage, MESSAGE_ID),
                            type = notificationType,
                            id = NotificationType.SAVED_SEARCH_NOTIFICATIONS.notificationId
                        ).let { notification ->
                            if (notification.isValid()) {
                                val source = getRemoteValue(remoteMessage, SAVED_SEARCH_SOURCE_ID)

                                // An absent or empty "fonte" falls back to DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE. Any
                                // other value is parsed, and a non-numeric one gives null, so no source is stored.
                                val savedSearchSource = if (source.isEmpty()) {
                                    UrlHandler.DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE
                                } else {
                                    source.toIntOrNull()
                                }

                                // The raw "array" string is passed unchanged to
                                // storeSavedSearchData, which converts it into a list before
                                // saving.
                                val savedSearchEncoded =
                                    getRemoteValue(remoteMessage, SAVED_SEARCH_ARRAY_ID)

                                // Storage runs before posting, so the saved-search data is already
                                // in preferences when the user taps the notification.
                                storeSavedSearchData(savedSearchSource, savedSearchEncoded)
                                sendNotification(notification)
                            }
                        }
                    }

                    // The CacheCleaner flag is set only for a valid notification and before it is
                    // posted, the same order as the password-changed case.
                    NotificationType.ACCOUNT_DELETED_NOTIFICATIONS -> {
                        Logger.i("onMessageReceived: Notificação de Conta Removida")
                        NotificationData(
                            title = getRemoteValue(remoteMessage, TITLE_ID),
                            message = getRemoteValue(remoteMessage, MESSAGE_ID),
                            type = notificationType,
                            id = NotificationType.ACCOUNT_DELETED_NOTIFICATIONS.notificationId
                        ).let { notification ->
                            if (notification.isValid()) {
                                // CacheCleaner is given the Koin Context, not the service, as in
                                // every other storage call in this method.
                                CacheCleaner.setNotification(context.value, true)
                                sendNotification(notification)
                            }
                        }
                    }

                    // Curriculum-viewed pushes also use the app name as the title and read only
                    // the message from the payload.
                    NotificationType.CURRICULUM_VIEWED -> {
                        Logger.i("onMessageReceived: Notificação de Currículo Visualizado")
                        NotificationData(
                            title = getString(R.string.app_name),
                            message = getRemoteValue(remoteMessage, MESSAGE_ID),
                            type = notificationType,
                            id = NotificationType.CURRICULUM_VIEWED.notificationId
                        ).let { notification ->
                            if (notification.isValid()) {
                                // Read only after validation passes. A missing or non-numeric id
                                // stores nothing, and the notification is still posted.
                                val historicId =
                                    getRemoteValue(remoteMessage, HISTORIC_ID).toIntOrNull()

                                historicId?.let { storeHistoricStatusData(it) }
                                sendNotification(notification)
                            }
                        }
                    }

                    // General pushes only post a notification with the default channel and group
                    // and store nothing.
                    NotificationType.GERAL_NOTIFICATIONS -> {
                        Logger.i("onMessageReceived: Notificação Geral")
                        NotificationData(
                            title = getRemoteValue(remoteMessage, TITLE_ID),
                            message = getRemoteValue(remoteMessage, MESSAGE_ID),
                            type = notificationType,
                            id = NotificationType.GERAL_NOTIFICATIONS.notificationId
                        ).let { notification ->
                            if (notification.isValid()) {
                                sendNotification(notification)
                            }
                        }
                    }

                    // Both recommendation types share a dedicated channel and a group. Unlike the
                    // other cases, they pass an image, a link and a source, and take their id from
                    // the job id in the URL.
                    NotificationType.SMART_JOB_NOTIFICATIONS,
                    NotificationType.RECOMMENDATION_JOB_NOTIFICATIONS -> {
                        Logger.i("onMessageReceived: Recommendation Notification: $notificationType")
                        val channel = NotificationChannelConfig(
                            channelId = "vaga_inteligente",
                            channelName = "Vaga Inteligente",
                            channelDescription = "Recomendação de Vagas",
                        ).build()
                        // Every recommendation notification shares this group key, so
                        // postNotificationSummary folds them under one summary.
                        val group = NotificationGroup(
                            "smart_vacancies_group",
                            100
                        )
                        // A missing "url" key gives "", which is what the parser receives.
                        val notificationUrl = getRemoteValue(remoteMessage, NOTIFICATION_LINK)
                        // Job id and source are parsed from the link URL and passed into
                        // NotificationData.
                        val jobId = NotificationUrlParser.getJobIdIfExist(notificationUrl)
                        val source = NotificationUrlParser.getSourceIfExist(notificationUrl)
                        Logger.d("onMessageReceived: Recommendation Notification = jobId=$jobId, source=$source")
                        NotificationData(
                            title = getRemoteValue(remoteMessage, TITLE_ID),
                            message = getRemoteValue(remoteMessage, MESSAGE_ID),
                            type = notificationType,
                            id = jobId,
                            notificationImage = getRemoteValue(remoteMessage, NOTIFICATION_IMAGE),
                            link = notificationUrl,
                            isUncategorized = true,
                            isExternalLink = true,
                            source = source
                        ).let { notification ->
                            if (notification.isValid()) {
                                sendNotification(
                                    notificationData = notification,
                                    imageUrl = notification.notificationImage,
                                    notificationChannel = channel,
                                    notificationGroup = group
                                )
                            }
                        }
                    }

                    // Uncategorized pushes take the same URL, image and source fields as
                    // recommendations, but set both flags to false and keep the default channel
                    // and group.
                    NotificationType.UNCATEGORIZED_NOTIFICATIONS -> {
                        Logger.i("onMessageReceived: Uncategorized Notification: $notificationType")
                        val notificationUrl = getRemoteValue(remoteMessage, NOTIFICATION_LINK)
                        val jobId = NotificationUrlParser.getJobIdIfExist(notificationUrl)
                        val source = NotificationUrlParser.getSourceIfExist(notificationUrl)
                        NotificationData(
                            title = getRemoteValue(remoteMessage, TITLE_ID),
                            message = getRemoteValue(remoteMessage, MESSAGE_ID),
                            type = notificationType,
                            id = jobId,
                            notificationImage = getRemoteValue(remoteMessage, NOTIFICATION_IMAGE),
                            link = notificationUrl,
                            isUncategorized = false,
                            isExternalLink = false,
                            source = source
                        ).let { notification ->
                            if (notification.isValid()) {
                                // Only the image is passed, so the default channel and the default
                                // NotificationGroup apply here.
                                sendNotification(
                                    notificationData = notification,
                                    imageUrl = notification.notificationImage,
                                )
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * On a token refresh the stored token is cleared. The new token is neither stored nor sent
     * from this method.
     */
    override fun onNewToken(token: String) {
        FcmTokenStore(context.value).removeFcmToken()
    }

    /**
     * Returns the data-payload value when it is present and non-empty. Otherwise, only for
     * message, image and title, it falls back to the notification payload's body, imageUrl or
     * title, and any other key yields "". Example: data {"message": ""} with a notification body
     * "Olá" returns "Olá", while a missing "fonte" returns "". The result is never null.
     */
    private fun getRemoteValue(remoteMessage: RemoteMessage, key: String): String {
        remoteMessage.data[key]?.let { value ->
            value.ifEmpty { null }?.let { return value }
        }

        // Fall back to the notification payload when the data payload has no value
        when (key) {
            MESSAGE_ID -> return remoteMessage.notification?.body ?: ""
            NOTIFICATION_IMAGE -> return remoteMessage.notification?.imageUrl?.toString() ?: ""
            TITLE_ID -> return remoteMessage.notification?.title ?: ""
        }

        return ""
    }

    private fun isToShowNotification(): Boolean {
        return sessionManager.value.isLogged()
    }

    private fun sendNotification(
        notificationData: NotificationData,
        imageUrl: String = "",
        notificationChannel: NotificationChannel = NotificationChannelConfig().build(),
        notificationGroup: NotificationGroup = NotificationGroup()
    ) {
        // This session check guards every caller, including storage paths that have already run.
        if (!sessionManager.value.isLogged()) return
        // The remainder of the current millis divided by Integer.MAX_VALUE always lies in
        // 0..2147483646, so the toInt() conversion cannot overflow. Example: 1700000000123 %
        // 2147483647 gives 1283314891.
        val notificationId = (System.currentTimeMillis() % Integer.MAX_VALUE).toInt()
        val notificationManager =
            context.value.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only on API 26+. Creating one whose id is already registered does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The NotificationData travels as an extra under "notificationIntentData". CLEAR_TASK
        // together with NEW_TASK drops any existing task so that SessionActivity starts as its
        // root.
        val intentActivity = Intent(context.value, SessionActivity::class.java).apply {
            putExtra("notificationIntentData", notificationData)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The per-notification id is used as the request code, so each notification gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite another notification's extras.
        // FLAG_IMMUTABLE sets the mutability that API 31+ requires.
        val pendingIntent = PendingIntent.getActivity(
            context.value,
            notificationId,
            intentActivity,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The broadcast fires when the user dismisses the notification and carries the same id
        // under "notificationIntentId".
        val deleteIntent = Intent(this, NotificationDismissReceiver::class.java).apply {
            putExtra("notificationIntentId", notificationId)
        }

        val deletePendingIntent =
            PendingIntent.getBroadcast(
                this,
                notificationId,
                deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // The builder uses the channel's id, so on API 26+ the channel created above must be the
        // one this notification belongs to. The group key ties it to the summary posted later.
        val notificationBuilder =
            NotificationCompat.Builder(context.value, notificationChannel.id).setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(notificationData.title).setContentText(notificationData.message)
                .setAutoCancel(true)
                .setGroup(notificationGroup.groupKey)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deletePendingIntent)

        // Before API 26 there are no channels, so heads-up display depends on this builder
        // priority. On API 26+ the channel's importance decides instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        // Posts the notification and refreshes the group summary
        val notificationAction: (NotificationCompat.Builder) -> Unit = { builder ->
            postNotificationSummary(
                notificationManager,
                notificationId,
                context.value,
                notificationData,
                notificationChannel,
                notificationGroup,
                builder
            )
        }

        // An image URL that is blank or only whitespace takes the text branch. When there is an
        // image, this branch does not post anything itself: the builder and the action go to
        // NotificationImageTarget, which receives Glide's asynchronous bitmap load.
        if (imageUrl.trim().isNotEmpty()) {
            Glide.with(context.value).asBitmap().load(imageUrl)
                .into(
                    NotificationImageTarget(
                        notificationBuilder,
                        notificationAction,
                        notificationData
                    )
                )
        } else {
            // BigTextStyle lets a long message expand in full instead of being cut to one line.
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle().bigText(notificationData.message)
            )
            notificationAction(notificationBuilder)
        }
    }

    companion object {
        const val NOTIFICATION_TYPE_ID = "type"
        const val NOTIFICATION_IMAGE = "image"
        const val SAVED_SEARCH_SOURCE_ID = "fonte"
        const val SAVED_SEARCH_ARRAY_ID = "array"
        const val BODY_ID = "body"
        const val MESSAGE_ID = "message"
        const val TITLE_ID = "title"
        const val HISTORIC_ID = "candidatura_id"
        const val NOTIFICATION_LINK = "url"

        /**
         * Posts the notification and then the group summary, in that order. NotificationStore
         * records the new notification and returns the messages that make up the summary. The
         * summary is always posted under the group's summaryId, so each call replaces the previous
         * summary rather than adding another one.
         */
        private fun postNotificationSummary(
            notificationManager: NotificationManager,
            notificationId: Int,
            context: Context,
            notificationData: NotificationData,
            notificationChannel: NotificationChannel,
            notificationGroup: NotificationGroup,
            notificationBuilder: NotificationCompat.Builder,
        ) {
            // The notification is posted before the summary is rebuilt, so the summary already has
            // a posted child in its group.
            notificationManager.notify(notificationId, notificationBuilder.build())
            val messages =
                NotificationStore.addAndGetMessages(context, notificationData, notificationId)

            val person = Person.Builder()
                .setName("Vagas")
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_notifications))
                .build()

            val messagingStyle = NotificationCompat.MessagingStyle(person).setConversationTitle("Vagas Inteligentes")

            // Every message gets the current time as its timestamp, so all of them appear with the
            // same time in the summary.
            messages.forEach { message ->
                messagingStyle.addMessage(
                    NotificationCompat.MessagingStyle.Message(message, System.currentTimeMillis(), person)
                )
            }

            val summaryNotification =
                NotificationCompat.Builder(context, notificationChannel.id).setSmallIcon(R.drawable.ic_notifications)
                    .setStyle(messagingStyle).setGroup(notificationGroup.groupKey)
                    .setGroupSummary(true).build()

            // Posting with the same summaryId replaces the earlier summary notification for this
            // group.
            notificationManager.notify(notificationGroup.summaryId, summaryNotification)
        }
    }

    /**
     * Saves the id only while still logged in. A logout between receiving the push and this call
     * stores nothing.
     */
    private fun storeHistoricStatusData(historicId: Int) {
        if (sessionManager.value.isLogged()) {
            HistoricStatusStorage.saveHistoricStatusId(context.value, historicId)
        }
    }

    /**
     * A null source skips only the source. The notification list is still saved and the
     * has-notifications flag is set to true, in that order.
     */
    private fun storeSavedSearchData(source: Int?, savedSearchArray: String) {
        source?.let {
            SavedSearchPreferences.saveSavedSearchSource(
                context.value, it
            )
        }

        SavedSearchPreferences.saveNotificationsList(
            context.value,
            SavedSearchPreferences.transformJsonStrInList(savedSearchArray)
        )
        SavedSearchPreferences.setHasNotifications(
            context.value,
            true
        )
    }

}
