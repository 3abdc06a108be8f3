/*
 * Shows the saved searches and keeps exactly one of four areas visible: loading, list, empty view
 * or retry view. onViewCreated builds the adapter over the shared savedSearches list, attaches the
 * presenter and starts a load. The presenter answers through showSavedSearches, showRetryView,
 * removeSavedSearch and failedDeleteSavedSearch. A selected row opens its results in a child
 * fragment, and when those results report closing, the list loads again. onDestroyView detaches
 * the presenter and drops the adapter and binding, and the methods that touch views check _binding
 * first.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SavedSearchFragmentBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results.SearchResultsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import org.koin.android.ext.android.inject

/**
 * The saved-searches tab: each search opens its results here, a long press offers its deletion,
 * a failed load shows the retry view.
 */
class SavedSearchFragment : SessionBaseFragment(), SavedSearchListener {

    /**
     * Any request key other than RESULTS_CLOSED_KEY is ignored.
     */
    companion object {
        /**
         * The results this tab opened were closed: their new-job counts are read again.
         */
        @JvmStatic
        fun onFragmentResultReceived(fragment: SavedSearchFragment, requestKey: String, bundle: Bundle) {
            if (requestKey == SearchResultsFragment.RESULTS_CLOSED_KEY) fragment.loadSavedSearches()
        }
    }

    private val presenter: HistoryPresenter by inject()

    private var _binding: SavedSearchFragmentBinding? = null
    /**
     * This throws between onDestroyView and the next onCreateView, so callers that can run in that
     * gap check _binding first.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is built over this same list, so showSavedSearches changes it in place rather
     * than replacing it.
     */
    private val savedSearches = arrayListOf<SavedSearch>()
    private var savedSearchAdapter: SavedSearchAdapter? = null

    private fun menuFragment() = parentFragment as? MenuFragment

    /**
     * Example: showOnly(savedSearchRecyclerView) makes the list visible and sets the loading,
     * empty and retry areas to GONE.
     */
    private fun showOnly(view: View) = with(binding.savedSearchContentArea) {
        listOf(savedSearchLoading.root, savedSearchRecyclerView, savedSearchEmptyView, savedSearchRetryView.root)
            .forEach { it.visibility = if (it === view) View.VISIBLE else View.GONE }
    }

    private fun showListOrEmptyView() = with(binding.savedSearchContentArea) {
        showOnly(if (savedSearches.isEmpty()) savedSearchEmptyView else savedSearchRecyclerView)
    }

    /**
     * Returns at once once the view is gone. Otherwise it shows the loading area before sending
     * the request.
     */
    fun loadSavedSearches() {
        if (_binding == null) return
        showOnly(binding.savedSearchContentArea.savedSearchLoading.root)
        presenter.getSavedSearches()
    }

    fun showSavedSearches(list: List<SavedSearch>) {
        savedSearches.clear()
        savedSearches.addAll(list)
        // The whole list was replaced, so the adapter is told that everything changed.
        savedSearchAdapter?.notifyDataSetChanged()
        if (_binding != null) showListOrEmptyView()
    }

    fun showRetryView() {
        if (_binding != null) showOnly(binding.savedSearchContentArea.savedSearchRetryView.root)
    }

    fun removeSavedSearch(savedSearch: SavedSearch) {
        savedSearchAdapter?.removeSavedSearchFromList(savedSearch)
        if (_binding != null) showListOrEmptyView()
    }

    fun failedDeleteSavedSearch(savedSearch: SavedSearch) {
        savedSearchAdapter?.failedDeleteSavedSearch(savedSearch)
    }

    override fun deleteSavedSearch(savedSearch: SavedSearch) = presenter.deleteSavedSearch(savedSearch)

    override fun openSearchResults(position: Int) {
        // Nothing opens unless the parent is a MenuFragment that returns a saved-search tab.
        val menuItem = menuFragment()?.getSavedSearchItemTab() ?: return
        // The results are added over this tab's container, not swapped in, and put on the back
        // stack. Popping the stack removes them and leaves the list underneath.
        childFragmentManager.beginTransaction()
            .add(R.id.containerSavedSearch, SearchResultsFragment.newInstance(savedSearches[position].toFilter(), menuItem))
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SavedSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.savedSearchToolbar.savedSearchToolbarTitle.setText(R.string.saved_search_title)
        savedSearchAdapter = SavedSearchAdapter(savedSearches, this, requireContext())
        binding.savedSearchContentArea.savedSearchRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = savedSearchAdapter
        }
        binding.savedSearchContentArea.savedSearchRetryView.savedSearchRetryViewRetry.setOnClickListener { loadSavedSearches() }
        // Tied to viewLifecycleOwner, so the listener goes away with the view and is registered
        // again on each onViewCreated.
        childFragmentManager.setFragmentResultListener(SearchResultsFragment.RESULTS_CLOSED_KEY, viewLifecycleOwner) { requestKey, bundle ->
            onFragmentResultReceived(this, requestKey, bundle)
        }
        // The presenter must hold the view before loadSavedSearches, or its reply would find no
        // view.
        presenter.onTakeView(this)
        loadSavedSearches()
    }

    /**
     * A saved-search push marks the tab: opening it reads the list again and clears the mark.
     */
    override fun onResume() {
        super.onResume()
        // Only the tab icon's mark is cleared here. The flag stored in SavedSearchPreferences is
        // left as it is.
        if (SavedSearchPreferences.hasNotifications(requireContext())) {
            menuFragment()?.updateSavedSearchIconNotification(false)
            loadSavedSearches()
        }
    }

    override fun onDestroyView() {
        // Detaching first means a reply still in flight finds no view. Only then are the adapter
        // and binding dropped.
        presenter.detachView()
        savedSearchAdapter = null
        _binding = null
        super.onDestroyView()
    }
}
