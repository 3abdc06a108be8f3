package br.com.lanlelin.jaya.vagas.messaging

import android.widget.TextView
import app.bridge.ErrorHandlingSingleObserver
import app.bridge.EventBus
import app.bridge.RetrofitResponseObserver
import app.bridge.WorkerThread
import app.network.NetworkApi
import app.text.camelToSnakeCase
import app.text.capitalizeWords
import app.text.formatToAnalyticsTextMode
import app.text.formatToCPF
import app.text.formatToSalary
import app.text.isNotBase64Encoded
import app.text.removeNonNumericCharacters
import app.text.splitName
import app.util.concurrent.CopyOnWriteMap
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.BusObserverData
import br.com.lanlelin.jaya.vagas.datasource.model.ObserverTypes
import br.com.lanlelin.jaya.vagas.domain.usingcases.StatusUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.RxBusPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import response.ErrorResponse
import retrofit2.Response
import session.SessionManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's shared helpers, each used the way the app's presenters and services use it. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest : AppTest() {

    @Test
    fun theEventBusDeliversToPresenterSubscribersUntilDisposed() {
        // subscriptions attach on the IO scheduler; run it in place so none misses the event sent next
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The finally block puts back the default IO scheduler, so a failing assertion does not
        // leave the trampoline in place for later tests.
        try { eventBusDelivers() } finally { RxJavaPlugins.setIoSchedulerHandler(null) }
    }

    private fun eventBusDelivers() {
        val bus = get<EventBus>(EventBus::class.java)
        val received = mutableListOf<ObserverTypes>()
        // The presenter's subscriber records the type of each BusObserverData it receives.
        val subscription = get<RxBusPresenter>(RxBusPresenter::class.java).executeRxBusObserver { received += it.type }
        val others = mutableListOf<Any>()
        // A subscriber for String gets nothing from a BusObserverData send, which the "filtered by
        // type" assertion checks.
        bus.subscribe(String::class.java) { others += it }
        bus.send(BusObserverData(ObserverTypes.JOB_APPLICATION_SUCCESS))
        // Lets delivery finish on the main looper before the lists are read.
        settle(200)
        assertEquals(listOf(ObserverTypes.JOB_APPLICATION_SUCCESS), received)
        assertTrue("filtered by type", others.isEmpty())
        // After dispose, a second identical send must leave the received list at one entry.
        bus.dispose(subscription)
        bus.send(BusObserverData(ObserverTypes.JOB_APPLICATION_SUCCESS))
        settle(200)
        assertEquals(1, received.size)
    }

    @Test
    fun failedRequestsShowTheirAlertOnTheScreen() {
        // A fully set-up activity gives the alert dialogs a window to show in.
        val activity = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        settle()
        // Reads the title view of the most recent dialog and throws if no dialog was shown.
        fun shownTitle(): CharSequence = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
        val presenter = BasePresenter()

        // a wrong token: 401 from the API, the session alert
        @Suppress("UNCHECKED_CAST")
        val status = get<NetworkApi>(NetworkApi::class.java).getHistoricStatus("unknown-token", 1) as Single<Response<Any>>
        // The observer is built with this activity and presenter, and it turns the failed response
        // into the shown alert.
        presenter.addNewSingleDisposable(status) { RetrofitResponseObserver(activity, presenter, null) }
        settle()
        assertEquals(activity.getString(R.string.alert_session_expired_title), shownTitle())

        // an application the user does not have: 404, the request error alert
        logIn()
        // This is the token of the session that logIn has just stored.
        val token = get<SessionManager>(SessionManager::class.java).tokenAuthorization
        presenter.addNewSingleDisposable(get<StatusUseCase>(StatusUseCase::class.java).getHistoricStatus(token, 999999)) {
            // The use case hands the failed request to onSuccess as an ErrorResponse, and passing
            // it to handleFailedResponse shows the alert.
            object : ErrorHandlingSingleObserver<Any>(activity, presenter, null) {
                override fun onSuccess(response: Any) {
                    if (response is ErrorResponse) handleFailedResponse(response)
                }
            }
        }
        settle()
        assertEquals(activity.getString(R.string.alert_error_request_title), shownTitle())
    }

    @Test
    fun textUtilities() {
        // splitName gives a Triple led by the first name and the surname, with empty strings where
        // the name has no such part.
        assertEquals(Triple("Ana", "Souza", ""), "Ana Souza".splitName())
        assertEquals(Triple("Ana", "", ""), "Ana".splitName())
        assertEquals("Analista De Sistemas", "analista de sistemas".capitalizeWords())
        // formatToAnalyticsTextMode drops accents, lowercases the text and joins the words with
        // hyphens; an empty string gives the fixed fallback text.
        assertEquals("pos-graduacao-em-ti", "Pós-Graduação em TI".formatToAnalyticsTextMode())
        assertEquals("valor-indisponivel", "".formatToAnalyticsTextMode())
        assertEquals("user_id_value", "userIdValue".camelToSnakeCase())
        assertEquals("123.456.789-01", "12345678901".formatToCPF())
        // The second argument picks the currency: 1 prefixes R$ and keeps only the amount, 2
        // prefixes $, and empty input stays empty.
        assertEquals("R$ 1.500,00", "1.500,00 mensais".formatToSalary(1))
        assertEquals("$ 900", "900".formatToSalary(2))
        assertEquals("", "".formatToSalary(1))
        // Only the digits are kept, in their order.
        assertEquals("2001", "vaga-20-01".removeNonNumericCharacters())
        assertTrue("abc".isNotBase64Encoded())
        assertFalse("YW Jj".isNotBase64Encoded())
    }

    @Test
    fun copyOnWriteMapAndWorkerThread() {
        val map = CopyOnWriteMap()
        var produced = 0
        // The producer runs only for an absent key, so the second call returns the stored a1 and
        // produced stays 1.
        assertEquals("a1", map.computeIfAbsent("k") { produced++; "a$produced" })
        assertEquals("a1", map.computeIfAbsent("k") { produced++; "b" })
        assertEquals(1, produced)
        // put and remove return the previous value, and removing a key that is already gone gives
        // null.
        assertEquals("a1", map.put("k", "c"))
        map["n"] = "d"
        assertEquals("d", map["n"])
        assertEquals("c", map.remove("k"))
        assertNull(map.remove("k"))
        assertNull(map["k"])

        // The worker thread takes its name from the argument, which the first task that runs
        // records.
        val worker = WorkerThread("helpers-worker")
        val ran = mutableListOf<String>()
        // This task is posted before start and never runs, since the expected list does not
        // contain it.
        worker.postTask { ran += "before start" }
        worker.start()
        // posted at once, before the thread has prepared its Looper
        val done = CountDownLatch(2)
        worker.postTask { ran += Thread.currentThread().name; done.countDown() }
        worker.postTask { ran += "second"; done.countDown() }
        // Waits up to five seconds for both tasks, then checks that they ran in posting order on
        // the worker thread.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("helpers-worker", "second"), ran)
        // Stops the worker's looper once the tasks already queued are done.
        worker.quitSafely()
    }
}
