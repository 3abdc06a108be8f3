/*
 * Runs the dashboard tab through two injected presenters. MatchCardPresenter answers through the
 * MatchCardView callbacks, and HistoricListPresenter answers through the HistoricListView
 * callbacks. History pages build up in historicItems, a list shared with the adapter and copied
 * back to the presenter after each page. Scrolling near the end of the list asks for the next page
 * unless isLoadingHistoric is set. The presenters are attached in onViewCreated only in the logged
 * form and detached in onDestroyView. The callbacks read the nullable _binding, so an answer that
 * arrives after the view is gone does nothing.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RootFragmentDashboardBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import br.com.lanlelin.jaya.vagas.datasource.model.MatchCard
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder.JobCardViewHolder
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SearchDetailActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListAdapter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status.HistoricStatusFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match.MatchCardPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match.MatchCardView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import listener.HistoricItemClickListener
import navigationTab.GuestMenuTab
import org.koin.android.ext.android.inject

/**
 * The dashboard tab: today's match card over the application history; an application's status
 * opens over it in container_dashboard. A guest gets only the box leading to the search tab.
 */
class DashboardFragment : SessionBaseFragment(), MatchCardView, HistoricListView, HistoricItemClickListener {

    /**
     * Both are resolved lazily and are attached to this fragment only when the user is logged in
     * and a MenuFragment hosts it.
     */
    private val matchCardPresenter: MatchCardPresenter by inject()
    private val historicListPresenter: HistoricListPresenter by inject()

    /**
     * Non-null only from onCreateView to onDestroyView. The binding getter throws outside that
     * span, which is why the presenter callbacks use _binding instead.
     */
    private var _binding: RootFragmentDashboardBinding? = null
    private val binding get() = _binding!!

    /**
     * The same list instance is handed to the adapter, so clear and addAll here change what the
     * adapter shows. The list must be mutated in place and never replaced.
     */
    private val historicItems = mutableListOf<HistoricByMonths.HistoricByMonthsItem>()
    /**
     * Stays null in the guest form. onResume and onDestroyView use that to tell the guest form
     * from the logged one.
     */
    private var historicListAdapter: HistoricListAdapter? = null
    /**
     * Set through setLoading and cleared by hideLoading and hideFooterLoading. While it is true,
     * the scroll listener asks for no further page.
     */
    private var isLoadingHistoric = false

    /**
     * Null when this fragment's parent is not a MenuFragment. onViewCreated then builds the guest
     * form.
     */
    private fun menuFragment() = parentFragment as? MenuFragment

    /**
     * Hides the match card, its loading view and the history. Shows only the search box, which
     * asks the menu to open the search tab; the click does nothing when there is no MenuFragment
     * parent.
     */
    private fun buildGuestView() = with(binding.dashboardContent) {
        listOf(matchCardTitle, matchCardArea.root, matchCardLoading.root, historicListArea.root).forEach { it.visibility = View.GONE }
        dashboardOffSearchTextView.visibility = View.VISIBLE
        dashboardOffSearchTextView.setOnClickListener {
            menuFragment()?.openOffTabMenuByDashBoardOffSearchTextView(GuestMenuTab.SEARCH_TAB)
        }
    }

    private fun buildHistoricList() {
        val historicListArea = binding.dashboardContent.historicListArea
        historicListArea.toolbarHistoric.searchResultsToolbarTitle.setText(R.string.dashboard_historic_title)
        // The adapter receives the shared historicItems and this fragment as its item click
        // listener.
        historicListAdapter = HistoricListAdapter(historicItems, requireContext(), this)
        historicListArea.historicRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = historicListAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Only a downward scroll counts. For example, with 20 items loaded, a last
                    // visible position of 18 or more asks for the next page with
                    // getHistoric(false).
                    if (dy > 0 && !isLoadingHistoric && lastVisible >= historicItems.size - 2) historicListPresenter.getHistoric(false)
                }
            })
        }
    }

    private fun openMatchCardDetails(matchCard: MatchCard) {
        // Without a MenuFragment parent nothing opens. The menu's dashboard tab goes to the detail
        // screen under "searchDetailsTypeView".
        val menuItem = menuFragment()?.getDashboardItemTab() ?: return
        // The presenter receives the job id before the detail screen starts.
        matchCardPresenter.hasNeedSendEventMatchOpen(matchCard.job.id)
        startActivity(
            Intent(requireContext(), SearchDetailActivity::class.java)
                .putExtra("matchCardToJobDetails", matchCard.job)
                .putExtra("searchDetailsTypeView", menuItem)
        )
    }

    override fun buildMatchCard(matchCard: MatchCard) {
        // The answer can arrive after the view is destroyed; then the card is not built.
        val content = _binding?.dashboardContent ?: return
        // Binds the job into the included match card layout.
        JobCardViewHolder(content.matchCardArea, requireContext(), firebaseAnalyticsManager).bindView(matchCard.job)
        // The click listener captures this matchCard, so a later card replaces both the content
        // and the target.
        content.matchCardArea.root.setOnClickListener { openMatchCardDetails(matchCard) }
        content.matchCardTitle.visibility = View.VISIBLE
        content.matchCardArea.root.visibility = View.VISIBLE
    }

    override fun hideMatchCard() {
        val content = _binding?.dashboardContent ?: return
        // Also hides the loading view, so the whole match area disappears.
        listOf(content.matchCardTitle, content.matchCardArea.root, content.matchCardLoading.root).forEach { it.visibility = View.GONE }
    }

    override fun hideMatchCardLoading() {
        _binding?.dashboardContent?.matchCardLoading?.root?.visibility = View.GONE
    }

    override fun setLoading(isLoading: Boolean) {
        // Only records the flag; the progress views change in the show and hide callbacks.
        isLoadingHistoric = isLoading
    }

    override fun showLoading() {
        _binding?.dashboardContent?.historicListArea?.historicListProgressView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Clears the flag as well, so the scroll listener can ask again after a page fails or
        // ends.
        isLoadingHistoric = false
        _binding?.dashboardContent?.historicListArea?.historicListProgressView?.visibility = View.GONE
    }

    // The adapter only flips its footer flag: the list is refreshed here.
    override fun showFooterLoading() {
        historicListAdapter?.run { showFooterLoading(); notifyDataSetChanged() }
    }

    override fun hideFooterLoading() {
        // Clears the flag like hideLoading does.
        isLoadingHistoric = false
        historicListAdapter?.run { hideFooterLoading(); notifyDataSetChanged() }
    }

    override fun updateHistoricList(historicList: List<HistoricByMonths.HistoricByMonthsItem>, isFirstPage: Boolean) {
        // The first page replaces the list and later pages append to it. For example, 10 items
        // plus a page of 10 gives 20 items.
        if (isFirstPage) historicItems.clear()
        historicItems.addAll(historicList)
        // Hands the presenter a copy, so later changes to historicItems do not alter what it
        // holds.
        historicListPresenter.historicAllList = historicItems.toList()
        historicListAdapter?.notifyDataSetChanged()
    }

    override fun openHistoricStatus(id: Int) {
        // Uses add, not replace, so the dashboard stays underneath. The back stack entry lets Back
        // remove the status screen.
        childFragmentManager.beginTransaction()
            .add(R.id.container_dashboard, HistoricStatusFragment.newInstance(id))
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RootFragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuFragment = menuFragment()
        // Not logged in, or not hosted by MenuFragment, gives the guest form. The method then
        // returns with no presenter attached and the adapter left null.
        if (!sessionManager.isLogged() || menuFragment == null) return buildGuestView()
        binding.dashboardContent.dashboardOffSearchTextView.visibility = View.GONE
        // The match card stays hidden until the presenter answers.
        hideMatchCard()
        // The adapter must exist before the first page arrives, because updateHistoricList
        // notifies it.
        buildHistoricList()
        // Both views are attached before the first request, so its answers have a view to reach.
        matchCardPresenter.onTakeView(this, menuFragment)
        historicListPresenter.onTakeView(this)
        historicListPresenter.createUpdateObserver()
        historicListPresenter.getHistoric(true)
    }

    override fun onResume() {
        super.onResume()
        // Guest form: there is no match card to refresh.
        if (historicListAdapter == null) return
        // Either asks again with the loading view shown, or rebuilds the card from the presenter's
        // stored matchData, since the view may have been recreated.
        if (matchCardPresenter.hasNeedUpdateMatch()) {
            binding.dashboardContent.matchCardLoading.root.visibility = View.VISIBLE
            matchCardPresenter.getMatchCard()
        } else {
            matchCardPresenter.matchData?.let { buildMatchCard(it) }
        }
    }

    override fun onDestroyView() {
        // Only the logged form attached the presenters.
        historicListAdapter?.let {
            // Detached before the binding is cleared, so no callback reaches a destroyed view
            // through the presenters.
            matchCardPresenter.detachView()
            historicListPresenter.detach()
            it.cancelAnimations()
        }
        // Cleared so the callbacks and onResume see a view that is gone.
        historicListAdapter = null
        _binding = null
        super.onDestroyView()
    }
}
