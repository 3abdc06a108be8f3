/*
 * Shows the jobs a search finds. onViewCreated parses the filter, builds the adapter over this
 * fragment's jobs list and either requests page one or, when jobs survived a rebuilt view, redraws
 * them with the presenter's total. Scrolling near the end asks for the next page, and
 * ResultsPresenter decides whether to send it. showJobs and showSearchFailed receive the results
 * and do nothing without a view. A tapped card opens JobDetailsFragment under a back-stack name
 * chosen by the tab.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSearchResultsBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Filter
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.JobDetailsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import com.google.gson.Gson
import extensions.getParcelableCompat
import model.MenuItemModel
import org.koin.android.ext.android.inject
import types.CardTypeView

/**
 * The jobs a search finds, paged as the list scrolls. A job's details open over the list, in
 * searchResultsLayout; closing the results tells the tab that opened them (RESULTS_CLOSED_KEY).
 */
class SearchResultsFragment : SessionBaseFragment() {

    companion object {
        /**
         * Public so the tab that opened the results can listen for it.
         */
        const val RESULTS_CLOSED_KEY = "searchResultsClosed"
        private const val SEARCH_FILTER = "searchResultsFilter"
        private const val SEARCH_MENU_ITEM = "searchResultsMenuItem"

        fun newInstance(filter: Filter, menuItem: MenuItemModel) = SearchResultsFragment().apply {
            arguments = Bundle().apply {
                // Stored as Gson JSON and parsed back into a Filter in onViewCreated.
                putString(SEARCH_FILTER, Gson().toJson(filter))
                putParcelable(SEARCH_MENU_ITEM, menuItem)
            }
        }
    }

    private val presenter: ResultsPresenter by inject()

    private var _binding: FragmentSearchResultsBinding? = null
    private val binding get() = _binding!!

    /**
     * Belongs to the fragment, not the view, so loaded jobs survive a rebuilt view; the adapter
     * reads this same list.
     */
    private val jobs = mutableListOf<Job>()
    private var resultsAdapter: SearchResultsAdapter? = null
    private lateinit var filter: Filter
    private lateinit var menuItem: MenuItemModel

    private fun menuFragment(): MenuFragment? = (activity as? SessionActivity)?.menuFragment

    private fun openJobDetails(job: Job) {
        // Without a menu fragment a tap does nothing.
        val menuFragment = menuFragment() ?: return
        // The search tab's menu item gets the tab1 back-stack name, and any other tab gets tab2.
        val backStackName = if (menuItem.index == menuFragment.getSearchItemTab().index) {
            getString(R.string.back_stack_details_to_details_tab1)
        } else {
            getString(R.string.back_stack_details_to_details_tab2)
        }
        // Details open with isAuto false and goSearchDetails left at false, so they neither apply
        // on their own nor send "recomendados".
        parentFragmentManager.beginTransaction()
            .replace(R.id.searchResultsLayout, JobDetailsFragment.newInstance(job, menuItem, CardTypeView.SEARCH_ITEM, false))
            .addToBackStack(backStackName)
            .commit()
    }

    fun showJobs(foundJobs: List<Job>, total: Int, isFirstPage: Boolean) {
        if (_binding == null) return
        // A first page replaces the list and later pages append, e.g. 20 shown plus a page of 20
        // gives 40; notifyDataSetChanged redraws all of it.
        if (isFirstPage) jobs.clear()
        jobs.addAll(foundJobs)
        resultsAdapter?.notifyDataSetChanged()
        binding.loadingView.visibility = View.GONE
        // The count comes from the server's total, not from jobs.size.
        binding.searchResultsToolbar.searchResultsToolbarSubtitle.text = getString(R.string.search_results_count, total)
        val isEmpty = jobs.isEmpty()
        binding.emptyViewArea.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.searchResultsJobsRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    fun showSearchFailed() {
        if (_binding == null) return
        binding.loadingView.visibility = View.GONE
        // Jobs already loaded stay visible after a failure, and the empty view shows only when
        // nothing has loaded.
        if (jobs.isEmpty()) {
            binding.emptyViewArea.root.visibility = View.VISIBLE
            binding.searchResultsJobsRecyclerView.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        filter = Gson().fromJson(arguments.getString(SEARCH_FILTER), Filter::class.java)
        menuItem = arguments.getParcelableCompat(SEARCH_MENU_ITEM, MenuItemModel::class.java)!!

        with(binding.searchResultsToolbar) {
            searchResultsToolbarTitle.text = filter.term.ifEmpty { getString(R.string.search_results_title) }
            // Left blank until the first showJobs fills in the count.
            searchResultsToolbarSubtitle.text = ""
            searchResultsToolbarFilterMenuItem.visibility = View.GONE
            searchResultsToolbarNotificationsMenuItem.visibility = View.GONE
        }
        binding.searchResultsNotificationsPopup.root.visibility = View.GONE
        binding.emptyViewArea.root.visibility = View.GONE

        resultsAdapter = SearchResultsAdapter(jobs, requireContext(), firebaseAnalyticsManager) { job -> openJobDetails(job) }
        binding.searchResultsJobsRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = resultsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Fires only while scrolling down with the last visible index within two of
                    // the end, e.g. 20 jobs and index 18 sends jobsShown 20.
                    if (dy > 0 && lastVisible >= jobs.size - 2) {
                        presenter.searchJobs(filter, false, jobs.size)
                    }
                }
            })
        }

        // Attached before the first request so its answer finds a view.
        presenter.onTakeView(this)
        if (jobs.isEmpty()) {
            binding.loadingView.visibility = View.VISIBLE
            presenter.searchJobs(filter, true, 0)
        } else {
            // An empty non-first page appends nothing and only redraws the count and visibility.
            showJobs(emptyList(), presenter.total, false)
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        resultsAdapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Sent from onDestroy, so it fires when this instance goes, including when the activity is
        // recreated.
        parentFragmentManager.setFragmentResult(RESULTS_CLOSED_KEY, Bundle())
        super.onDestroy()
    }
}
