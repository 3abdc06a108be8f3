package br.com.lanlelin.jaya.vagas.screens

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.JobDetailsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchFragment
import navigationTab.LoggedMenuTab.SAVED_SEARCH_TAB
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobDetailsTest : AppTest() {

    /**
     * A saved search's results open a job's details in the tab: its card's data, then its description, benefits and
     * similar jobs from the stand-in; a similar job's page opens that job's details over them, and back returns.
     */
    @Test
    fun detailsWithSimilarJobs() {
        logIn()
        val activity = openTab(SAVED_SEARCH_TAB)
        val tab = activity.page<SavedSearchFragment>(SAVED_SEARCH_TAB)
        val searches = tab.find<RecyclerView>(R.id.savedSearchRecyclerView)
        searches.row(searches.texts(R.id.savedSearchDescription).indexOf("Analista de Dados"))
            .findViewById<View>(R.id.savedSearchItemView)!!.performClick()
        settle()
        tab.find<RecyclerView>(R.id.searchResultsJobsRecyclerView).clickRow(0)
        settle()

        // Several details fragments can sit in the child fragment manager at once; single demands
        // exactly one resumed, which is how the test tells the details on top from those under it.
        fun shown() = tab.childFragmentManager.fragments.filterIsInstance<JobDetailsFragment>().single { it.isResumed }
        val details = shown()
        val job = standIn("jobs/1003")
        val similar = job.getJSONArray("similarJobs")
        assertEquals("Analista de Dados", details.find<TextView>(R.id.detailsRole).text)
        assertEquals(job.getString("description"), details.find<TextView>(R.id.detailsDescription).text)
        assertEquals(job.getJSONArray("benefits").length(), details.find<RecyclerView>(R.id.detailsBenefitsRecyclerView).adapter!!.itemCount)
        val pager = details.find<ViewPager>(R.id.detailsSimilarJobsPager)
        assertTrue(pager.shown)
        assertEquals(similar.length(), pager.adapter!!.count)

        // Pages are found by tag, so tag 0 is the first similar job, the same entry the next
        // assertions read from similarJobs.
        pager.findViewWithTag<View>(0)!!.performClick()
        settle()
        val next = shown()
        assertEquals(similar.getJSONObject(0).getString("cargo"), next.find<TextView>(R.id.detailsRole).text)
        assertEquals(standIn("jobs/" + similar.getJSONObject(0).getString("id")).getString("description"),
            next.find<TextView>(R.id.detailsDescription).text)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals("Analista de Dados", shown().find<TextView>(R.id.detailsRole).text)
    }
}
