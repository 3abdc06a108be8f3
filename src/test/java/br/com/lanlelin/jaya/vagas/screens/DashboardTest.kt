package br.com.lanlelin.jaya.vagas.screens

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SearchDetailActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.DashboardFragment
import navigationTab.LoggedMenuTab.DASHBOARD_TAB
import navigationTab.MenuItemModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTest() {

    private fun DashboardFragment.history() = find<RecyclerView>(R.id.historicRecyclerView)

    /** The roles of the user's applications on that page of the stand-in's history. */
    private fun standInRoles(page: Int) = standIn("users/1/applications?page=$page").getJSONArray("months").let { months ->
        (0 until months.length()).flatMap { m ->
            val rows = months.getJSONObject(m).getJSONArray("applications")
            (0 until rows.length()).map { rows.getJSONObject(it).getString("roleName") }
        }
    }

    /**
     * Today's match card (the first job the stand-in recommends) is built and opens the job's details in
     * SearchDetailActivity; while it is
     * today's it needs no update on resume (even a session the stand-in would refuse keeps it); a user with no match
     * (404) gets no card.
     */
    @Test
    fun matchCard() {
        logIn()
        val controller = session()
        val dashboard = controller.get().page<DashboardFragment>(DASHBOARD_TAB)
        val card = dashboard.find<View>(R.id.matchCardArea)
        assertTrue(card.shown && dashboard.find<View>(R.id.matchCardTitle).shown)
        assertEquals("Engenheiro de Software", card.findViewById<TextView>(R.id.jobcardRole)!!.text)

        card.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SearchDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("1008", intent.getParcelableExtra("matchCardToJobDetails", Job::class.java)!!.id)
        assertEquals(DASHBOARD_TAB.index, intent.getParcelableExtra("searchDetailsTypeView", MenuItemModel::class.java)!!.index)
        // the details as that activity shows them: the job, its description; its similar jobs belong to the session's tabs
        val details = Robolectric.buildActivity(SearchDetailActivity::class.java, intent).setup().get()
        settle()
        val content = details.supportFragmentManager.findFragmentById(R.id.searchDetailsContent)!!
        assertEquals("Engenheiro de Software", content.find<TextView>(R.id.detailsRole).text)
        assertEquals(standIn("jobs/1008").getString("description"), content.find<TextView>(R.id.detailsDescription).text)
        assertFalse(content.find<View>(R.id.detailsSimilarJobsPager).shown)

        logInAs(1, "token-unknown")
        controller.pause().resume()
        settle()
        assertTrue(card.shown)
        controller.pause().stop().destroy()

        logInAs(2, "token-bruno-0002")
        val other = openTab(DASHBOARD_TAB).page<DashboardFragment>(DASHBOARD_TAB)
        assertEquals(listOf(false, false, false), listOf(R.id.matchCardArea, R.id.matchCardTitle, R.id.matchCardLoading).map { other.find<View>(it).shown })
    }

    /**
     * The history's first page, then the next page when the list is scrolled to its end; once all the stand-in's
     * applications are shown a scroll asks for nothing more (not even the no-connection alert a request would show).
     */
    @Test
    fun historyPages() {
        logIn()
        val dashboard = openTab(DASHBOARD_TAB).page<DashboardFragment>(DASHBOARD_TAB)
        val list = dashboard.history()
        val firstPage = standInRoles(1)
        assertEquals(10, firstPage.size)
        assertEquals(firstPage, list.texts(R.id.historicRoleName))
        assertEquals(listOf("Maio de 2024", "Abril de 2024", "Março de 2024"), list.texts(R.id.historicHeaderMonth).take(3))

        list.scrollBy(0, 100000)
        settle()
        val all = firstPage + standInRoles(2)
        assertEquals(all, list.texts(R.id.historicRoleName))
        assertEquals(standIn("users/1/applications").getInt("total"), all.size)

        disconnect()
        list.scrollBy(0, 100000)
        settle()
        assertNull(alert())
        assertEquals(all, list.texts(R.id.historicRoleName))
    }

    /**
     * Retry after a failure: with no connection the first load shows the connection alert, whose retry (connected
     * again) loads the first page; a request the stand-in refuses (403: another user's history) shows the request
     * alert, whose retry loads the first page once the request is right.
     */
    @Test
    fun historyRetry() {
        logIn()
        val reconnect = disconnect()
        val activity = openTab(DASHBOARD_TAB)
        val list = activity.page<DashboardFragment>(DASHBOARD_TAB).history()
        assertEquals(activity.getString(R.string.alert_error_connection_title), alert()!!.title)
        assertEquals(0, list.adapter!!.itemCount)
        reconnect()
        alert()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(standInRoles(1), list.texts(R.id.historicRoleName))

        logInAs(99, USER_TOKEN)
        val other = openTab(DASHBOARD_TAB)
        val otherList = other.page<DashboardFragment>(DASHBOARD_TAB).history()
        assertEquals(other.getString(R.string.alert_error_request_title), alert()!!.title)
        assertEquals(0, otherList.adapter!!.itemCount)
        logIn()
        alert()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(standInRoles(1), otherList.texts(R.id.historicRoleName))
    }
}
