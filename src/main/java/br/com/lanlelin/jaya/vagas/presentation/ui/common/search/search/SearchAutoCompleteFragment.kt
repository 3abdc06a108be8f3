/*
 * Drives the search tab's first screen: a search box with a list of recent terms that narrows as
 * the user types. Typed text reaches the adapter through SearchInputWatcher calling
 * onSearchTextChanged. The search button, the keyboard's search action, a tapped recent,
 * openSearchResultsByTabs and a pending link all end in openSearchResults. That method records the
 * term and stacks a results fragment over this screen. Each onResume reloads the recents and
 * consumes any link search held by the parent menu. The binding and adapter exist only from view
 * creation until onDestroyView.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchAutocompleteBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Filter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results.SearchResultsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import org.koin.android.ext.android.inject

/**
 * The search tab: a search box over the recent searches matching what is typed. A search, a
 * recent one, the menu's filter or a term received by link opens its results here.
 */
class SearchAutoCompleteFragment : SessionBaseFragment(), SearchScreen {

    private val presenter: SearchPresenter by inject()

    private var _binding: SearchAutocompleteBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The asynchronous recents callback
     * therefore reads _binding instead.
     */
    private val binding get() = _binding!!

    private var recentsAdapter: RecentsAdapter? = null

    /**
     * Null when the parent is not a MenuFragment, which makes openSearchResults drop every search.
     */
    private fun menuFragment(): MenuFragment? = parentFragment as? MenuFragment

    private fun searchTypedTerm() {
        openSearchResults(Filter(binding.searchArea.searchEditText.text?.toString()?.trim().orEmpty()))
    }

    private fun openSearchResults(filter: Filter) {
        // An empty filter is neither recorded nor opened, and a missing menu tab item also stops
        // the search before anything is recorded.
        if (filter.isEmpty()) return
        val menuItem = menuFragment()?.getSearchItemTab() ?: return
        // Recorded before the results open. The presenter ignores blank terms.
        presenter.addRecent(filter.term)
        hideKeyboard()
        // The results are added rather than replaced and go on the back stack, so Back returns to
        // the search box.
        childFragmentManager.beginTransaction()
            .add(R.id.containerSearch, SearchResultsFragment.newInstance(filter, menuItem))
            .addToBackStack(null)
            .commit()
    }

    // A link the session received (a job or a search term) is searched once.
    private fun openSearchResultsByLinkIfNeeded() {
        val menuFragment = menuFragment() ?: return
        val searchTerm = menuFragment.getSearchResultsByLink()
        if (searchTerm.isNotEmpty()) {
            // The link is cleared before the search runs, so a later onResume finds an empty term
            // and does not search it again.
            menuFragment.setSearchResultsByLink("")
            menuFragment.openSearchTabByLink = false
            openSearchResults(Filter(searchTerm, menuFragment.getSourceResultsByLink()))
        }
    }

    fun openSearchResultsByTabs(filter: Filter) {
        openSearchResults(filter)
    }

    override fun onSearchTextChanged(text: String) {
        recentsAdapter?.filter(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchAutocompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped recent is searched as a new Filter of its text, so openSearchResults records it
        // again through addRecent.
        recentsAdapter = RecentsAdapter { recent -> openSearchResults(Filter(recent)) }
        with(binding.searchArea) {
            recentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            recentsRecyclerView.adapter = recentsAdapter
            searchEditText.addTextChangedListener(SearchInputWatcher(this@SearchAutoCompleteFragment))
            searchEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTypedTerm()
                    true
                } else false
            }
            searchButton.setOnClickListener { searchTypedTerm() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The callback may run after the view is destroyed, so it reaches the view only through
        // the nullable _binding and adapter.
        presenter.getRecents { recents ->
            _binding?.searchArea?.recentsTitle?.visibility = if (recents.isEmpty()) View.GONE else View.VISIBLE
            recentsAdapter?.updateRecents(recents)
        }
        // Runs right after the recents request is started, without waiting for its result.
        openSearchResultsByLinkIfNeeded()
    }

    override fun onDestroyView() {
        presenter.detachView()
        recentsAdapter = null
        _binding = null
        super.onDestroyView()
    }
}
