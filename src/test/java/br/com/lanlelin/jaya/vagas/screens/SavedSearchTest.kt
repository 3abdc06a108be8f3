package br.com.lanlelin.jaya.vagas.screens

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchDelegate
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchFragment
import navigationTab.LoggedMenuTab.SAVED_SEARCH_TAB
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedSearchTest : AppTest() {

    private fun standInTerms() = standIn("saved-searches").getJSONArray("savedSearches").let { list ->
        (0 until list.length()).map { list.getJSONObject(it).getString("term") }
    }

    private fun RecyclerView.descriptions() = texts(R.id.savedSearchDescription)

    /** A long press on the row shows its delete panel, whose button asks for the deletion. */
    private fun RecyclerView.delete(position: Int) {
        row(position).findViewById<View>(R.id.savedSearchItemView)!!.performLongClick()
        row(position).findViewById<View>(R.id.savedSearchDeleteButton)!!.performClick()
        settle()
    }

    private fun openSavedSearches() = openTab(SAVED_SEARCH_TAB).page<SavedSearchFragment>(SAVED_SEARCH_TAB)

    /** The user's saved searches as the stand-in has them; one deleted is gone from the list and from the stand-in. */
    @Test
    fun savedSearches() {
        logIn()
        val list = openSavedSearches().find<RecyclerView>(R.id.savedSearchRecyclerView)
        val terms = standInTerms()
        val rows = list.descriptions()
        assertTrue(list.shown)
        assertEquals(terms.size, rows.size)
        terms.zip(rows).forEach { (term, row) -> assertTrue(row.startsWith(term)) }

        val position = terms.indexOf("Desenvolvedor Android")
        list.delete(position)
        assertEquals(rows - rows[position], list.descriptions())
        assertEquals(terms - "Desenvolvedor Android", standInTerms())

        // a search added to the list is shown as its last row
        (list.adapter as SavedSearchDelegate).addSavedSearch(SavedSearch(99, term = "Designer"))
        assertTrue(list.row(rows.size - 1).findViewById<TextView>(R.id.savedSearchDescription)!!.text.startsWith("Designer"))
    }

    /**
     * A deletion the stand-in refuses (this session has no such search: 404) shows the request alert and keeps the
     * search, which can be deleted again (a second try is sent); a list the stand-in refuses (401) shows the retry
     * view, whose button loads it.
     */
    @Test
    fun failedDeleteAndRetry() {
        logIn()
        val list = openSavedSearches().find<RecyclerView>(R.id.savedSearchRecyclerView)
        val rows = list.descriptions()
        logInAs(2, "token-bruno-0002")
        list.delete(0)
        assertEquals(list.context.getString(R.string.alert_error_request_title), alert()!!.title)
        alert()!!.dismiss()
        assertEquals(rows, list.descriptions())
        list.row(0).findViewById<View>(R.id.savedSearchDeleteButton)!!.performClick()
        settle()
        assertNotNull(alert())
        assertEquals(rows, list.descriptions())

        logInAs(1, "token-unknown")
        val page = openSavedSearches()
        assertTrue(page.find<View>(R.id.savedSearchRetryView).shown)
        logIn()
        page.find<View>(R.id.savedSearchRetryViewRetry).performClick()
        settle()
        assertEquals(rows, page.find<RecyclerView>(R.id.savedSearchRecyclerView).descriptions())
    }
}
