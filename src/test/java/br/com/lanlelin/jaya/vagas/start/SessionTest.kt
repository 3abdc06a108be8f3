/*
 * Checks the session kept in FileStorage and what depends on it. This covers the encrypted session
 * file and how an undecryptable file reads, the full clean-up after a refused device registration,
 * and the FCM token registration worker. captureWorker replaces WorkManager with one that runs
 * work on the calling thread and hands the created RegistrationIntentService to the test, so tests
 * that use the worker call it before the presenter schedules the request. handToken then feeds the
 * worker a finished token task. Results are read back from registrationComplete broadcasts and
 * from FcmTokenStore.
 */
package br.com.lanlelin.jaya.vagas.start

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.notification.storage.NotificationStore
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.FcmTokenStore
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.RegistrationIntentService
import br.com.lanlelin.jaya.vagas.datasource.model.Session
import br.com.lanlelin.jaya.vagas.datasource.model.UserData
import br.com.lanlelin.jaya.vagas.domain.usingcases.RecentsUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchPreferences
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import com.google.android.gms.tasks.Tasks
import notification.NotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.FileStorage
import session.SessionManager
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Executor

/** The stored session and logout, and the device registration from the FCM token on. */
@RunWith(RobolectricTestRunner::class)
class SessionTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private fun <T> koin(type: Class<T>): T = KoinJavaComponent.get(type)
    private val storage get() = koin(FileStorage::class.java)
    private val sessionManager get() = koin(SessionManager::class.java)
    private val tokens get() = FcmTokenStore(app)
    private val recents get() = koin(RecentsUseCase::class.java)

    /**
     * The worker WorkManager makes for the session's registration request: the factory only hands it to the test, and the
     * default process is named since Robolectric's ApplicationInfo has no process name (WorkManager would run nothing).
     */
    private var worker: RegistrationIntentService? = null

    /**
     * With the direct executors, enqueued work runs on the calling thread, so worker is already
     * set once the scheduling call and its settle return.
     */
    private fun captureWorker() {
        val factory = object : WorkerFactory() {
            override fun createWorker(context: Context, name: String, parameters: WorkerParameters) =
                RegistrationIntentService(context, parameters).also { worker = it }
        }
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).setWorkerFactory(factory)
            .setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct), true))
    }

    /** The FCM token service can't be reached here: the worker's listener gets a completed task. */
    private fun handToken(token: String) {
        RegistrationIntentService.onTokenTaskComplete(worker!!, Tasks.forResult(token))
        // The worker sends asynchronously; waiting for its broadcast is what shows the
        // registration round finished.
        settleUntil { registrations().isNotEmpty() }
    }

    /**
     * Robolectric keeps every broadcast sent during the test, so callers that loop read the last
     * one to see the latest result.
     */
    private fun registrations() = shadowOf(app).broadcastIntents.filter { it.action == "registrationComplete" }

    private fun lastRegistration() = registrations().last()

    @Test
    fun sessionSurvivesTheEncryptedStorage() {
        logIn()
        assertTrue(sessionManager.isLogged())
        assertEquals(USER_TOKEN, sessionManager.token)
        // The user authorization is the token wrapped as Token token= followed by the stored
        // token.
        assertEquals("Token token=$USER_TOKEN", sessionManager.userTokenAuthorization)
        assertEquals("ana.souza", FileStorage(app).retrieve(UserData::class.java.name, UserData::class.java)!!.getName())
        assertFalse(sessionManager.restartSessionIfNeeded())
        val file = File(app.filesDir, Session::class.java.name)
        // The file starts with GCM:: and does not hold the token in plain text, which is how the
        // test sees that the stored session is encrypted.
        assertTrue(file.readText().startsWith("GCM::") && !file.readText().contains(USER_TOKEN))
        // a file that does not decrypt reads as no session
        file.writeText("GCM::broken")
        // isLogged and token read the file on each call here, since only the file changed and the
        // answers change with it.
        assertFalse(sessionManager.isLogged())
        assertEquals("", sessionManager.token)
        // With no readable session, restartSessionIfNeeded returns true, the opposite of its
        // answer for the valid session above.
        assertTrue(sessionManager.restartSessionIfNeeded())
    }

    @Test
    fun refusedSessionLogsOutAndClearsEverything() {
        // The session, user, terms flag, cached file, notification flag, stored notification and
        // recent search are all seeded so the logout below can be checked to clear each one.
        storage.save(Session::class.java.name, Session("token-expired"))
        storage.save(UserData::class.java.name, UserData(id = 9, name = "old", token = "token-expired", cvCompleted = true))
        storage.save("termAccept", true)
        File(app.cacheDir, "picture.jpg").writeText("x")
        SavedSearchPreferences.setHasNotifications(app, true)
        NotificationStore.addAndGetMessages(app, NotificationPayload(), 7)
        recents.addRecent("kotlin").subscribeOn(Schedulers.io()).blockingAwait()
        captureWorker()
        val activity = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        settle()
        // The session activity is up before the token is handed, so the refused registration has
        // an activity to show its alert on.
        handToken("fcm-refused")
        // the stand-in refuses the token (401): the session alert, whose OK logs out and restarts from the splash
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle()
        assertFalse(sessionManager.isLogged())
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // FileStorage keeps each key as a file of that name in filesDir, so a missing file means
        // the key was removed; the key is the assertion message.
        for (key in listOf(UserData::class.java.name, Session::class.java.name, "termAccept", "fcm_token")) {
            assertFalse(key, File(app.filesDir, key).exists())
        }
        assertEquals(0, app.cacheDir.listFiles()!!.size)
        assertFalse(SavedSearchPreferences.hasNotifications(app))
        assertNull(NotificationStore.getNotification(app, 7))
        assertEquals(emptyList<String>(), recents.getRecents().subscribeOn(Schedulers.io()).blockingGet())
        // logout needs a logged session: a session without its user stays in place
        storage.save(Session::class.java.name, Session(USER_TOKEN))
        assertFalse(sessionManager.logout(app))
        // The authorization still carries the token, so the failed logout left the session file in
        // place.
        assertEquals(USER_TOKEN, sessionManager.tokenAuthorization)
    }

    @Test
    fun registersTheDeviceTokenWithTheStandIn() {
        logIn()
        captureWorker()
        // The presenter schedules the registration work that the captured WorkManager turns into
        // worker; settle lets that happen before the token is handed.
        koin(SessionBasePresenter::class.java).registerDeviceOnServerIfNeeded()
        settle(100)
        handToken("fcm-0001")
        // the stand-in stored the token (204) and the worker, as the registrar's delegate, reported it authorized
        assertTrue(lastRegistration().getBooleanExtra("authorized", false))
        // A saved token equal to the candidate needs no sending, so the 204 left fcm-0001 stored.
        assertFalse(tokens.fcmTokenNeedToBeSent("fcm-0001"))
    }

    @Test
    fun registrationStatusCodesAndTokenSendRule() {
        captureWorker()
        koin(SessionBasePresenter::class.java).registerDeviceOnServerIfNeeded()
        settle(100)
        val service = worker!!
        // Each triple is the status code, the authorized extra expected on the broadcast, and
        // whether the saved token stays stored. 200 and 300 count as authorized and keep it. 401
        // is unauthorized and drops it. 500 reports authorized yet drops the token, so it is sent
        // again.
        for ((code, authorized, kept) in listOf(Triple(200, true, true), Triple(300, true, true),
                Triple(401, false, false), Triple(500, true, false))) {
            // The token is saved again each round so a previous code that dropped it does not
            // decide this round's result.
            tokens.saveFcmToken("fcm-a")
            service.onSuccessDeviceRegistered(code)
            assertEquals("$code", authorized, lastRegistration().getBooleanExtra("authorized", false))
            assertEquals("$code", kept, !tokens.fcmTokenNeedToBeSent("fcm-a"))
        }
        tokens.saveFcmToken("fcm-a")
        assertFalse(tokens.fcmTokenNeedToBeSent("fcm-a"))
        assertTrue(tokens.fcmTokenNeedToBeSent("fcm-b"))
        // An empty candidate always needs sending, and after an empty token is saved any candidate
        // does too.
        assertTrue(tokens.fcmTokenNeedToBeSent(""))
        tokens.saveFcmToken("")
        assertTrue(tokens.fcmTokenNeedToBeSent("fcm-a"))
        // a token task that failed sends and stores nothing
        RegistrationIntentService.onTokenTaskComplete(service, Tasks.forException(Exception("no FCM")))
        assertTrue(tokens.fcmTokenNeedToBeSent("fcm-a"))
    }
}
