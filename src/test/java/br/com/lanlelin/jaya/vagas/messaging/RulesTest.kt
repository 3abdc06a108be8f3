/*
 * Pins down the rules that other features rest on, with no screen flow involved. It covers how the
 * two error observers turn a status code or a thrown failure into alerts, how UrlHandler pulls
 * ids, sources and words out of URLs, and how AppRoutes matches a URL to a screen. It also covers
 * CPF check-digit validation and how the two NotificationType enums resolve ids. Every observer
 * call lands in a recording view, Plain or Screen, whose list is compared as one joined string.
 */
package br.com.lanlelin.jaya.vagas.messaging

import app.bridge.ErrorHandlingSingleObserver
import app.bridge.NoOpBaseView
import app.bridge.RetrofitResponseObserver
import app.notifications.NotificationType
import app.text.isAValidCPF
import br.com.lanlelin.jaya.network.handlers.UrlHandler
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BasePresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.base.baseSession.SessionAlertView
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertListener
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertType
import alertdata.AlertData
import com.google.gson.JsonSyntaxException
import messaging.AppRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.ErrorResponse
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody

/** The rules that push notifications, links and error alerts rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTest() {

    /** A screen that records what the observers ask it to show. */
    private open class Plain : BaseView by NoOpBaseView() {
        /**
         * Each entry is an alert name, a type name, "hide" or "SESSION", in call order.
         */
        val shown = mutableListOf<String>()
        override fun showErrorAlert(alertListener: AlertListener?, alertMessages: AlertMessages) { shown += alertMessages.name }
        override fun showAlert(alertData: AlertData?, type: AlertType) { shown += type.name }
        override fun hideOverlayProgressView() { shown += "hide" }
    }

    /**
     * Adds SessionAlertView, which a 401 needs before anything is recorded; Plain lacks it.
     */
    private class Screen : Plain(), SessionAlertView {
        override fun showSessionAlert() { shown += "SESSION" }
    }

    @Test
    fun errorObserversMapStatusRangesAndFailuresToAlerts() {
        // 2xx shows nothing, 401 the session alert, other 3xx and 4xx codes the request alert, and
        // 500 through 511 the server alert, while 512 shows nothing, so the server range ends at
        // 511.
        val expected = mapOf(200 to "", 299 to "", 300 to "ERROR_REQUEST", 400 to "ERROR_REQUEST", 401 to "SESSION",
            403 to "ERROR_REQUEST", 404 to "ERROR_REQUEST", 499 to "ERROR_REQUEST", 500 to "ERROR_SERVER",
            511 to "ERROR_SERVER", 512 to "")
        for ((status, alert) in expected) {
            val single = Screen().also { ErrorHandlingSingleObserver<Any>(it, BasePresenter(), null).handleFailedResponse(ErrorResponse(status, "x")) }
            assertEquals("$status", alert, single.shown.joinToString())
            // RetrofitResponseObserver reads the same status from a Retrofit response (2xx ones are successes)
            val raw = okhttp3.Response.Builder().code(status).message("x").protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://127.0.0.1/").build()).build()
            // Retrofit treats 2xx as success and builds an error body for anything else.
            val response: Response<Any> = if (status < 300) Response.success(Any(), raw) else Response.error("{}".toResponseBody(), raw)
            val retrofit = Screen().also { RetrofitResponseObserver(it, BasePresenter(), null).onSuccess(response) }
            // and a failed response first hides the overlay progress
            val hidden = if (status < 300) "" else listOf("hide", alert).filter { it.isNotEmpty() }.joinToString()
            // A failure records "hide" and then its alert; 512 gets only "hide" because its alert
            // is empty and is filtered out.
            assertEquals("$status", hidden, retrofit.shown.joinToString())
        }
        // a 401 on a screen that can't show the session alert shows nothing
        val plain = Plain().also { ErrorHandlingSingleObserver<Any>(it, BasePresenter(), null).handleFailedResponse(ErrorResponse(401, "x")) }
        // Without SessionAlertView a 401 records nothing, not even a fallback alert.
        assertTrue(plain.shown.isEmpty())

        // SocketTimeoutException and UnknownHostException are both IOExceptions, yet each gets its
        // own alert; only the plain IOException falls to the generic one.
        val failures = mapOf(JsonSyntaxException("x") to "ERROR_SERVER", UnknownHostException("x") to "ERROR_SERVER",
            SocketTimeoutException("x") to "ERROR_CONNECTION_OR_SERVER", TimeoutException("x") to "ERROR_CONNECTION_OR_SERVER",
            IOException("x") to "ERROR_GENERIC")
        for ((error, alert) in failures) {
            assertEquals(alert, Screen().also { ErrorHandlingSingleObserver<Any>(it, BasePresenter(), null).onError(error) }.shown.joinToString())
            assertEquals("hide, $alert", Screen().also { RetrofitResponseObserver(it, BasePresenter(), null).onError(error) }.shown.joinToString())
        }
    }

    @Test
    fun urlHandlerReadsJobSourceAndWords() {
        val site = "https://www.jobboard.example"
        assertEquals(123, UrlHandler.getJobIdFromUrl("$site/x?v=123"))
        // The id parameter is found in any letter case, here VAGA, and anywhere in the query.
        assertEquals(77, UrlHandler.getJobIdFromUrl("$site/x?fnt=4&VAGA=77"))
        // A v parameter that is not a number falls back to the v-prefixed path segment.
        assertEquals(2001, UrlHandler.getJobIdFromUrl("$site/vagas/v2001?v=abc"))
        // The digits of a vaga- segment are joined, so 12 and 3 give 123, and the later segment 9
        // is not used.
        assertEquals(123, UrlHandler.getJobIdFromUrl("$site/vaga-12-x3/9"))
        // 12345678901 exceeds Int's maximum of 2147483647, and such an id yields 0.
        assertEquals(0, UrlHandler.getJobIdFromUrl("$site/vaga-12345678901"))
        assertEquals(0, UrlHandler.getJobIdFromUrl("$site/busca?q=java"))
        assertEquals(0, UrlHandler.getJobIdFromUrl(""))
        assertEquals(40, UrlHandler.getFntFromUrl("$site/x?fnt=40"))
        // fonte is read like fnt; with neither, the default source is returned.
        assertEquals(12, UrlHandler.getFntFromUrl("$site/x?fonte=12"))
        assertEquals(UrlHandler.DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE, UrlHandler.getFntFromUrl("$site/x?source=web"))
        // Only the path is split: scheme and host are dropped, and the leading slash gives the
        // first empty entry.
        assertEquals(listOf("", "vagas", "9"), UrlHandler.parseUrlBySlash("$site/vagas/9"))
        assertEquals(emptyList<String>(), UrlHandler.parseUrlBySlash("no url"))
        // Counts the words of the path and query only; "são" breaks at the accented letter into
        // "s" and "o", and repeated words add up.
        assertEquals(mapOf("busca" to 1, "q" to 2, "java" to 2, "s" to 1, "o" to 1),
            UrlHandler.parseUrlWords("$site/busca?q=java&q=java+são"))
        assertEquals(emptyMap<String, Int>(), UrlHandler.parseUrlWords("no url"))

        // Equal weights over the same words give 1, and no shared word or an empty list gives 0.
        assertEquals(0.7071, UrlHandler.computeSimilarity(mapOf("java" to 2, "dev" to 1), listOf("java", "kotlin")), 1e-4)
        assertEquals(1.0, UrlHandler.computeSimilarity(mapOf("a" to 3, "b" to 3), listOf("a", "b")), 1e-9)
        assertEquals(0.0, UrlHandler.computeSimilarity(mapOf("java" to 1), listOf("kotlin")), 0.0)
        assertEquals(0.0, UrlHandler.computeSimilarity(mapOf("java" to 1), emptyList()), 0.0)
    }

    @Test
    fun appRoutesPickTheMostSimilarRoute() {
        val site = "https://www.jobboard.example"
        // A company page and a string that is not a URL both give EXTERNAL_SITE.
        val routes = mapOf("$site/vaga/123" to AppRoutes.JOB_DETAIL, "$site/vagas/afiliadas" to AppRoutes.OPENINGS_AFFILIATES,
            "$site/recomendacoes" to AppRoutes.RECOMMENDATIONS, "$site/busca?q=java" to AppRoutes.SEARCH_RESULTS,
            "$site/home" to AppRoutes.HOME, "$site/meu-curriculo" to AppRoutes.MY_RESUME,
            "$site/ajuda-candidatos" to AppRoutes.HELP_CENTER, "$site/kb/articles/como-se-candidatar" to AppRoutes.HELP_ARTICLE,
            "$site/vagas/vaga" to AppRoutes.JOB_DETAIL, // a tie: the first route wins
            "$site/empresas/sobre" to AppRoutes.EXTERNAL_SITE, "no url" to AppRoutes.EXTERNAL_SITE)
        for ((url, route) in routes) assertEquals(url, route, AppRoutes.findMostSimilarRoute(url))
    }

    @Test
    fun cpfValidation() {
        assertTrue("52998224725".isAValidCPF())
        assertTrue("a first check digit of 0 (remainder 10)", "30401198006".isAValidCPF())
        // Rejected are a wrong second check digit, a wrong first check digit, one repeated digit,
        // punctuation, a letter and only ten digits.
        assertFalse("52998224724".isAValidCPF())
        assertFalse("52998224735".isAValidCPF())
        assertFalse("11111111111".isAValidCPF())
        assertFalse("529.982.247-25".isAValidCPF())
        assertFalse("5299822472a".isAValidCPF())
        assertFalse("5299822472".isAValidCPF())
    }

    @Test
    fun notificationTypeResolverAndMapperAgree() {
        // Every entry of the bridge enum, looked up by its upper-cased typeId, resolves to the
        // same-named entry in both enums.
        for (known in app.bridge.NotificationType.entries) {
            val id = known.typeId.uppercase()
            assertEquals(id, known.name, NotificationType.getNotificationType(id).name)
            assertEquals(id, known.name, app.bridge.NotificationType.getNotificationType(id).name)
        }
        // The fallbacks differ: an unknown id, lower-case geral included, gives
        // UNCATEGORIZED_NOTIFICATIONS here, while the bridge enum gives GERAL_NOTIFICATIONS, for
        // null too.
        assertEquals(NotificationType.UNCATEGORIZED_NOTIFICATIONS, NotificationType.getNotificationType("other"))
        assertEquals(NotificationType.UNCATEGORIZED_NOTIFICATIONS, NotificationType.getNotificationType("geral"))
        assertEquals(app.bridge.NotificationType.GERAL_NOTIFICATIONS, app.bridge.NotificationType.getNotificationType("other"))
        assertEquals(app.bridge.NotificationType.GERAL_NOTIFICATIONS, app.bridge.NotificationType.getNotificationType(null))
    }
}
