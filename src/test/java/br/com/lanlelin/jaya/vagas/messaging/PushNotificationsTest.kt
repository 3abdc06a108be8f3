/*
 * Posts push payloads through the messaging service as Firebase hands them in, then checks the
 * notification tray. receive() empties the tray, delivers one message and returns what was posted
 * with the group summary last, so each case destructures into the notification and its summary.
 * The dismiss path sends the notification's delete intent and then reads NotificationStore. The
 * token test watches the service's effect through a separately built FcmTokenStore.
 */
package br.com.lanlelin.jaya.vagas.messaging

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.notification.storage.NotificationStore
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.FcmTokenStore
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.MyFirebaseMessagingService
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchPreferences
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages (FCM data payloads) through the app's messaging service, as Firebase delivers them. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest : AppTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = context.getSystemService(NotificationManager::class.java)!!

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    /** Delivers one message on a clean tray; the posted notifications, the group summary last. */
    private fun receive(service: MyFirebaseMessagingService, vararg data: Pair<String, String>): List<Notification> {
        manager.cancelAll()
        service.onMessageReceived(message(*data))
        // sortedBy on a Boolean puts false before true, so every non-summary notification comes
        // before the summary.
        return shadowOf(manager).allNotifications.sortedBy { it.isGroupSummary }
    }

    /**
     * toString() turns a missing title into the text "null" rather than failing.
     */
    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun eachTypePostsItsNotificationInItsGroupAndDismissDropsIt() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Before login the service posts nothing at all, summary included.
        assertTrue("logged out: nothing shown", receive(service, "type" to "geral", "title" to "T", "message" to "M").isEmpty())
        logIn()

        // data -> (title shown, channel, group key); the summary id follows from the group
        val url = "https://www.jobboard.example/vagas/v2001?fnt=40"
        // Payloads without a title are expected to show the title "Vagas".
        val cases = listOf(
            arrayOf("type" to "geral", "title" to "Novidades", "message" to "m") to listOf("Novidades", "notification_vagas", "vagas_group"),
            arrayOf("type" to "PASSWORD_CHANGED", "title" to "Senha", "message" to "m") to listOf("Senha", "notification_vagas", "vagas_group"),
            arrayOf("type" to "registration_deleted", "title" to "Conta", "message" to "m") to listOf("Conta", "notification_vagas", "vagas_group"),
            arrayOf("type" to "buscas_salvas", "message" to "m", "array" to "[5,6]") to listOf("Vagas", "notification_vagas", "vagas_group"),
            arrayOf("type" to "curriculo_visualizado", "message" to "m", "candidatura_id" to "31") to listOf("Vagas", "notification_vagas", "vagas_group"),
            // an application id or a source that is missing or not a number still posts the notification
            arrayOf("type" to "curriculo_visualizado", "message" to "m") to listOf("Vagas", "notification_vagas", "vagas_group"),
            arrayOf("type" to "buscas_salvas", "message" to "m", "array" to "[5,6]", "fonte" to "web") to listOf("Vagas", "notification_vagas", "vagas_group"),
            arrayOf("type" to "smart_job", "title" to "Smart", "message" to "m", "url" to url) to listOf("Smart", "vaga_inteligente", "smart_vacancies_group"),
            arrayOf("type" to "recommendation_job", "title" to "Rec", "message" to "m", "url" to url) to listOf("Rec", "vaga_inteligente", "smart_vacancies_group"),
            arrayOf("type" to "anything-else", "title" to "Outra", "message" to "m", "url" to url) to listOf("Outra", "notification_vagas", "vagas_group"),
        )
        for ((data, expected) in cases) {
            val posted = receive(service, *data)
            // The payload's type is the failure message, so a failing case names itself; each case
            // posts exactly one notification plus its summary.
            assertEquals(data[0].second, 2, posted.size)
            val (single, summary) = posted
            // smart_job and recommendation_job go to the vaga_inteligente channel and
            // smart_vacancies_group, while every other posting type, the unknown one included,
            // goes to notification_vagas and vagas_group.
            assertEquals(expected, listOf(single.title, single.channelId, single.group))
            assertEquals("m", single.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            assertTrue(summary.isGroupSummary)
            assertEquals(expected[2], summary.group)
            // The summary id depends only on the group: 10 for vagas_group and 100 for the smart
            // group.
            val summaryId = if (expected[2] == "vagas_group") 10 else 100
            assertNotNull(shadowOf(manager).getNotification(summaryId))
        }
        // After the cases, the saved-search preferences report that there are notifications.
        assertTrue(SavedSearchPreferences.hasNotifications(context))
        // types with no branch, and messages without text, post nothing
        assertTrue(receive(service, "type" to "recomendacoes", "title" to "T", "message" to "M").isEmpty())
        assertTrue(receive(service, "type" to "geral", "title" to "T").isEmpty())

        // dismissing the notification (its delete intent) drops it from the store
        val single = receive(service, "type" to "geral", "title" to "Adeus", "message" to "m").first()
        // The delete intent carries the id under which the notification is kept in
        // NotificationStore.
        val id = shadowOf(single.deleteIntent).savedIntent.getIntExtra("notificationIntentId", -1)
        assertEquals("Adeus", NotificationStore.getNotification(context, id)?.title)
        // send() fires the delete PendingIntent as the system does when the user clears the
        // notification.
        single.deleteIntent.send()
        settle(100)
        assertNull(NotificationStore.getNotification(context, id))
    }

    @Test
    fun aNewTokenForgetsTheOneSent() {
        // This store is built apart from the service, so the change below can only be seen through
        // the token state the two share.
        val store = FcmTokenStore(context)
        store.saveFcmToken("token-old")
        assertFalse(store.fcmTokenNeedToBeSent("token-old"))
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-new")
        // After onNewToken the old token no longer reads as sent, so it would be sent again.
        assertTrue(store.fcmTokenNeedToBeSent("token-old"))
    }
}
