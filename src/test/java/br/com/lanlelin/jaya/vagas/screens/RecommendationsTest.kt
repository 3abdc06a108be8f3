package br.com.lanlelin.jaya.vagas.screens

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.JobDetailsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksActivity
import navigationTab.LoggedMenuTab
import navigationTab.LoggedMenuTab.RECOMMENDATIONS_TAB
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendationsTest : AppTest() {

    /** User 1's recommendations from the stand-in; a pull asks for them again; a card opens its job's details. */
    @Test
    fun recommendations() {
        logIn()
        val activity = openTab(RECOMMENDATIONS_TAB)
        val page = activity.page<RecommendationsFragment>(RECOMMENDATIONS_TAB)
        val list = page.find<RecyclerView>(R.id.recommendationJobsRecyclerView)
        val roles = listOf("Engenheiro de Software", "Desenvolvedor Android", "Analista de Dados")
        assertTrue(list.shown)
        assertEquals(roles, list.texts(R.id.jobcardRole))
        // The expected text is the plural for 3 formatted with 3, matching the three roles. texts
        // skips rows without that view, so a one-entry list means exactly one bound row carries
        // the count.
        assertEquals(listOf(activity.resources.getQuantityString(R.plurals.recommendations_jobs_count, 3, 3)), list.texts(R.id.searchResultsJobsCount))

        val swipe = page.find<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipe.pullDown()
        // Three seconds of looper time let the refresh request answer and any delayed post that
        // stops the spinner run.
        later(3000)
        assertFalse(swipe.isRefreshing)
        assertEquals(roles, list.texts(R.id.jobcardRole))

        // Position 1 must open the first role, so job cards sit one position ahead of their index
        // in roles.
        list.clickRow(1)
        later(500)
        // The details fragment is looked up by the tag it is added with; after back the same
        // lookup must give null, meaning it was popped.
        val details = page.childFragmentManager.findFragmentByTag("matchCardToJobDetails") as JobDetailsFragment
        assertEquals("Engenheiro de Software", details.find<TextView>(R.id.detailsRole).text)
        activity.onBackPressedDispatcher.onBackPressed()
        later(500)
        assertNull(page.childFragmentManager.findFragmentByTag("matchCardToJobDetails"))
    }

    /**
     * A user with no recommendation (the stand-in has no job of the day for him: 404) sees the empty view, whose button
     * opens the curriculum; a session the stand-in refuses (401) sees the error view on refresh, whose button goes to
     * the search tab.
     */
    @Test
    fun emptyAndErrorStates() {
        logInAs(2, "token-bruno-0002")
        val activity = openTab(RECOMMENDATIONS_TAB)
        val page = activity.page<RecommendationsFragment>(RECOMMENDATIONS_TAB)
        val (list, empty, error) = listOf(R.id.recommendationJobsRecyclerView, R.id.recommendationsEmptyViewArea,
            R.id.recommendationsErrorViewArea).map { page.find<View>(it) }
        // Each triple is list, empty view and error view visibility; for this user only the empty
        // view shows.
        assertEquals(listOf(false, true, false), listOf(list.shown, empty.shown, error.shown))
        page.find<View>(R.id.recommendationsGoToCurriculumButton).performClick()
        assertEquals(LinksActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        logInAs(2, "token-unknown")
        page.find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pullDown()
        later(3000)
        assertEquals(listOf(false, false, true), listOf(list.shown, empty.shown, error.shown))
        page.find<View>(R.id.recommendationsGoToSearchButton).performClick()
        settle()
        // The search button switches the bottom menu, checked through its current index rather
        // than a new activity.
        assertEquals(LoggedMenuTab.SEARCH_TAB.index, activity.menuFragment!!.getCurrentItem())
    }
}
