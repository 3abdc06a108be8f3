package br.com.lanlelin.jaya.vagas.screens

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksActivity
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.JobDetailsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SearchDetailActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.DashboardFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import navigationTab.LoggedMenuTab.DASHBOARD_TAB
import navigationTab.LoggedMenuTab.SAVED_SEARCH_TAB
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The application's result, as the app reaches it: a job's details, its apply button and the stand-in's answer (user 1
 * already applied to every job, so no answer of his changes the stand-in; user 2's first application does).
 */
@RunWith(RobolectricTestRunner::class)
class JobApplicationTest : AppTest() {

    private lateinit var session: ActivityController<SessionActivity>
    private val tab get() = session.get().page<SavedSearchFragment>(SAVED_SEARCH_TAB)
    private fun details() = tab.childFragmentManager.fragments.filterIsInstance<JobDetailsFragment>().singleOrNull()
    private fun result() = tab.childFragmentManager.fragments.filterIsInstance<JobApplicationFragment>().singleOrNull()

    /** The results of the user's saved search of that term, in the session's tab. */
    private fun openSearch(term: String) {
        logIn()
        session = session(SAVED_SEARCH_TAB)
        val searches = tab.find<RecyclerView>(R.id.savedSearchRecyclerView)
        val terms = standIn("saved-searches").getJSONArray("savedSearches").let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("term") } }
        searches.row(terms.indexOf(term)).findViewById<View>(R.id.savedSearchItemView)!!.performClick()
        settle()
    }

    /** Opens the job of that role from the results and applies to it: the result's texts. */
    private fun apply(role: String): List<String> {
        val results = tab.find<RecyclerView>(R.id.searchResultsJobsRecyclerView)
        if (details() == null) results.clickRow(results.texts(R.id.jobcardRole).indexOf(role))
        settle()
        details()!!.find<View>(R.id.detailsJobApplicationButton).performClick()
        settle()
        return result()!!.requireView().composeTexts()
    }

    private fun click(label: String) {
        result()!!.requireView().clickText(label)
        settle()
    }

    /**
     * An application sent, from the details SearchDetailActivity shows for a notified recommended job: its result
     * (a recommendation's blue button just goes back), and the open dashboard's history, which now starts with it; recreated, the activity shows the result
     * as it was, with no second job pushed over it; its blue button then closes the activity.
     */
    @Test
    fun appliedResult() {
        logInAs(2, "token-bruno-0002")
        val history = openTab(DASHBOARD_TAB).page<DashboardFragment>(DASHBOARD_TAB).find<RecyclerView>(R.id.historicRecyclerView)
        val job = Job(id = "1005", role = "Assistente Administrativo", company = "", _hierarchy = "", _local = "", localDescription = null,
            dtCreated = "", isPcd = false, hiringType = null, isCandidated = false, _pictureCompanyUrl = null, positionsCount = null,
            source = null, smartVacancy = true, recommendation = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity::class.java)
            .putExtra("matchCardToJobDetails", job).putExtra("searchDetailsTypeView", DASHBOARD_TAB.toMenuItem())
        val controller = Robolectric.buildActivity(SearchDetailActivity::class.java, intent).setup()
        settle()
        fun shown() = controller.get().supportFragmentManager.fragments.last()
        shown().find<View>(R.id.detailsJobApplicationButton).performClick()
        settle()
        val texts = shown().requireView().composeTexts()
        assertEquals(listOf("Candidatura enviada!", "user2, sua candidatura foi enviada. Acompanhe o andamento pelo aplicativo.",
            "Voltar", "Voltar"), texts)
        assertEquals(listOf("Assistente Administrativo"), history.texts(R.id.historicRoleName))

        controller.recreate()
        settle()
        assertEquals(texts, shown().requireView().composeTexts())
        shown().requireView().clickText("Voltar", 1)
        assertTrue(controller.get().isFinishing)
    }

    /**
     * Each result's buttons: unavailable job (the stand-in's message): "back" returns to the job, "more jobs" to the
     * results; incompatible profile (the missing skills listed): the curriculum; apply on the site: the job's page in
     * the browser, or an e-mail with the job.
     */
    @Test
    fun buttonsPerResult() {
        openSearch("")
        assertTrue(apply("Desenvolvedor iOS").containsAll(listOf("Vaga indisponível", "Esta vaga não recebe mais candidaturas.")))
        click("Voltar")
        assertTrue(details()!!.requireView().shown)
        apply("Desenvolvedor iOS")
        click("Ver mais vagas")
        assertNull(details())
        assertNull(result())

        assertTrue(apply("Desenvolvedor Front-end").containsAll(listOf("Perfil incompatível", "• React")))
        click("Atualizar currículo")
        assertEquals(LinksActivity::class.java.name, shadowOf(session.get()).nextStartedActivity.component!!.className)
        click("Voltar")
        session.get().onBackPressedDispatcher.onBackPressed()
        settle()

        assertTrue(apply("Designer de Produto").contains("Candidatura pelo site"))
        click("Abrir no site")
        val site = shadowOf(session.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.jobboard.example/listings/v1004", site.action to site.dataString)
        click("Enviar por e-mail")
        val mail = shadowOf(session.get()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Designer de Produto"))
    }
}
