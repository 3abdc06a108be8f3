/*
 * Drives SessionActivity the way a logged-in user reaches it from outside: through the tap intent
 * of a notification that the real messaging service posts, or through an ACTION_VIEW link aimed at
 * the activity. tapIntent turns a data payload into that tap intent, and launch runs an intent
 * through the full activity setup. The SessionActivity extensions then read where it landed: the
 * selected tab, the searched term, or the activities it started.
 */
package br.com.lanlelin.jaya.vagas.messaging

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.data.services.notifications.firebase.MyFirebaseMessagingService
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SearchDetailActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results.SearchResultsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import com.google.firebase.messaging.RemoteMessage
import model.NotificationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SessionActivity started by a notification tap (its content intent) or by a view link, logged in. */
@RunWith(RobolectricTestRunner::class)
class NotificationTapsAndLinksTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, so whatever the intent triggers
     * on the way has run before settle() and the assertions.
     */
    private fun launch(intent: Intent): SessionActivity =
        Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get().also { settle() }

    /** The tap intent of the notification the messaging service posts for these data. */
    private fun tapIntent(vararg data: Pair<String, String>): Intent {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Empties the tray so the notification found below is the one this message posts, not one
        // left by an earlier call.
        manager.cancelAll()
        // Title and message are always present because the service posts nothing for a message
        // without text; the caller's pairs come last in mapOf, so a repeated key replaces them.
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("s").setData(mapOf("title" to "T", "message" to "M", *data)).build())
        // Skips the group summary and reads, through the PendingIntent's shadow, the Intent a tap
        // would deliver.
        return shadowOf(shadowOf(manager).allNotifications.first { !it.isGroupSummary }.contentIntent).savedIntent
    }

    private fun SessionActivity.tab() = menuFragment!!.getCurrentItem()

    /**
     * generateSequence stops at the first null, so this drains every recorded start; a later call
     * returns only starts made since.
     */
    private fun SessionActivity.started(): List<Intent> = generateSequence { shadowOf(this).nextStartedActivity }.toList()

    private fun SessionActivity.searchedTerm(): CharSequence {
        assertEquals(1, tab())
        val results = menuFragment!!.getParentCurrentFragment().childFragmentManager.fragments
            .filterIsInstance<SearchResultsFragment>().single()
        return results.requireView().findViewById<TextView>(R.id.searchResultsToolbarTitle)!!.text
    }

    @Test
    fun aTapOpensWhatItsTypeImplies() {
        logIn()
        val jobUrl = "https://www.jobboard.example/vagas/v2001?fnt=40"
        assertEquals(2, launch(tapIntent("type" to "buscas_salvas", "array" to "[1]")).tab())
        assertEquals(0, launch(tapIntent("type" to "geral")).tab())
        // Built by hand because the service posts nothing for the recomendacoes type; the
        // NotificationData extra alone selects tab 3.
        val recommendations = Intent(app, SessionActivity::class.java)
            .putExtra("notificationIntentData", NotificationData("T", "M", "RECOMENDACOES", 2))
        assertEquals(3, launch(recommendations).tab())

        for (type in listOf("smart_job", "uncategorized")) {
            // Both types with a job URL start SearchDetailActivity, and the job id 2001 comes from
            // the v2001 path segment.
            val details = launch(tapIntent("type" to type, "url" to jobUrl)).started()
                .single { it.component?.className == SearchDetailActivity::class.java.name }
            @Suppress("DEPRECATION")
            assertEquals("2001", details.getParcelableExtra<Job>("matchCardToJobDetails")!!.id)
        }
        // uncategorized links without a job go where their words point
        assertEquals("java", launch(tapIntent("type" to "x", "url" to "https://www.jobboard.example/busca?q=java")).searchedTerm())
        // The help page is not shown in the app from a tap: the activity starts an ACTION_VIEW of
        // the same URL.
        val help = launch(tapIntent("type" to "x", "url" to "https://www.jobboard.example/ajuda-candidatos")).started()
        assertTrue(help.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://www.jobboard.example/ajuda-candidatos" })
    }

    @Test
    fun viewLinksOpenSearchHelpAndCurriculum() {
        logIn()
        fun link(url: String) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(url), app, SessionActivity::class.java))
        fun SessionActivity.page() = started().single { it.component?.className == LinksActivity::class.java.name }.getStringExtra(LinksActivity.EXTRA_URL)

        val byJob = link("https://www.jobboard.example/vagas/v2001?fnt=40")
        assertEquals("2001", byJob.searchedTerm())
        assertEquals(40, byJob.fntReceived)
        // A vagas-de- path gives its remaining words, with hyphens turned to spaces; the query
        // string is not part of the term.
        assertEquals("analista de sistemas", link("https://www.jobboard.example/vagas-de-analista-de-sistemas?utm=x").searchedTerm())
        // the help page opens once: resumed again (back from the page), the activity does not open it a second time
        val help = Robolectric.buildActivity(SessionActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobboard.example/ajuda-candidatos"), app, SessionActivity::class.java)).setup()
        settle()
        // page() drains the starts recorded so far, so the check after the pause and resume sees
        // only new ones.
        assertEquals("https://www.jobboard.example/ajuda-candidatos", help.get().page())
        help.pause().resume()
        assertTrue(help.get().started().isEmpty())
        // The curriculum sign-in link opens the curriculum page instead of the sign-in URL it came
        // with.
        assertEquals("https://www.jobboard.example/AcessoCand/curriculo",
            link("https://www.jobboard.example/AcessoCand/entrar?ic=ANA.SOUZA&origem=email&utm=x").page())
        // someone else's curriculum link opens nothing
        assertTrue(link("https://www.jobboard.example/AcessoCand/entrar?ic=joao").started().none { it.component?.className == LinksActivity::class.java.name })
    }
}
