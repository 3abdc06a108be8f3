/*
 * Shows the user's recommended jobs in a RecyclerView, switching between a list, an empty view and
 * an error view. It implements the listener that RecommendationsPresenter calls back into.
 * onCreateView attaches the presenter and onViewCreated builds the list. Each onResume asks the
 * presenter for recommendations, and the presenter answers through reloadRecycleData,
 * showEmptyView or showErrorView. Opening a job hides the menu bar, animates the container's
 * bottom padding and marks the list for a forced reload on the next resume.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations

import analytics.RecommendationsButton
import mapper.CustomElementMapper
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RootFragmentRecommendationsBinding
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.WrapContentLinearLayoutManager
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.listAdapter.RecommendationsAdapter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.listAdapter.RecommendationsHeader
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import cardtype.CardTypeView
import org.koin.android.ext.android.inject

class RecommendationsFragment: SessionBaseFragment(), RecommendationsListener {

    /**
     * True while a job-details screen opened from this list covers it. buildView skips restoring
     * the bottom bar while it is set, and the callback run when details close clears it.
     */
    private var jobDetailsFragmentIsOpened = false
    /**
     * Set when job details are opened, so the next onResume passes true to getRecommendations and
     * forces a fresh request instead of reusing the cached list. onResume clears it right after
     * that call.
     */
    private var needToRebaseList = false

    private var _binding: RootFragmentRecommendationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since _binding is null outside that
     * window and the !! throws.
     */
    private val binding get() = _binding!!

    private val presenter: RecommendationsPresenter by inject()

    private var backStackChangedListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Moves the container's bottom padding and shows or hides the menu bar in step, so list
     * content is not left under the bar.
     */
    private fun bottomBarTransition(show: Boolean) {
        when(show) {
            true -> {
                bottomPaddingAnimation(0, resources.getDimensionPixelSize(R.dimen.menu_height))
                (activity as SessionActivity).menuFragment?.showBottomBar()
            }
            false -> {
                bottomPaddingAnimation(resources.getDimensionPixelSize(R.dimen.menu_height), 0)
                (activity as SessionActivity).menuFragment?.hideBottomBar()
            }
        }
    }

    private fun bottomPaddingAnimation(initialPadding: Int, finalPadding: Int) {
        // Example: with menu_height resolving to 150 px, showing runs 0 to 150 and hiding runs 150
        // to 0, each over 300 ms, with every intermediate value written as the bottom padding.
        val animator = ValueAnimator.ofInt(initialPadding, finalPadding)
        animator.run {
            duration = 300L
            addUpdateListener { animation: ValueAnimator ->
                val animatedValue = animation.animatedValue as Int
                binding.recommendationsContainer.setPadding(0, 0, 0, animatedValue)
            }
            start()
        }
    }

    private var recommendationLayoutManager: WrapContentLinearLayoutManager? = null
    private var recommendationsAdapter: RecommendationsAdapter? = null

    private fun buildRecyclerView() {
        context?.let { context ->
            WrapContentLinearLayoutManager(context)
            binding.recommendationJobsRecyclerView.run {
                itemAnimator = DefaultItemAnimator()
                layoutManager = recommendationLayoutManager
                recommendationsAdapter = RecommendationsAdapter(
                    recommendationsList = presenter.recommendationsList.toMutableList(),
                    headerInfo = RecommendationsHeader(presenter.recommendationsList.size, context),
                    context = context,
                    userId = sessionManager.getUser()?.id,
                    listener = this@RecommendationsFragment,
                    recommendationsAnalyticsEvents = recommendationsAnalyticsEvents,
                    firebaseAnalyticsManager = firebaseAnalyticsManager
                )
                layoutManager = LinearLayoutManager(context)
                adapter = recommendationsAdapter
                recommendationsAdapter?.notifyDataSetChanged()
            }
            // Pull to refresh does not fetch at once; onSwipeRefresh schedules
            // askForRecommendations two seconds later.
            binding.swipeRefreshLayout.setOnRefreshListener {
                onSwipeRefresh(this@RecommendationsFragment)
            }
        }
        // Uses whatever list the presenter holds right now, so a fragment created while the
        // app-wide handler has no jobs starts on the empty view.
        if(presenter.recommendationsList.isEmpty()) {
            showEmptyView()
        }
    }

    private fun buildView() {
        // The safe cast and == true make this false when the activity is not a SessionActivity or
        // has no menu fragment. The bar is restored only when the recommendations tab is current
        // and no job details cover the list.
        if(!jobDetailsFragmentIsOpened && (activity as? SessionActivity)?.menuFragment?.isRecommendationTab() == true) {
            bottomBarTransition(true)
            buildViewWhenNotificationIsTouched()
        }
    }

    private fun buildViewWhenNotificationIsTouched() {
        with(activity as? SessionActivity) {
            // Runs only when the activity was opened from a recommendations notification. Clearing
            // the flag and the id afterwards makes it run once per notification.
            if(this?.isRecommendationsNotificationIntent == true) {
                // Pops child fragments until none remain, so the list itself is on screen. The
                // loop ends only if each onBackPressed call removes a child.
                while (childFragmentManager.fragments.isNotEmpty()) {
                    this@RecommendationsFragment.onBackPressed()
                }
                this.menuFragment?.restoreBottomNavigation()
                this.isRecommendationsNotificationIntent = false
                this.recommendationNotificationId = 0
            }
        }
    }

    private fun setListeners() {
        binding.recommendationsEmptyViewArea.recommendationsGoToCurriculumButton.run {
            setOnClickListener {
                // Each button logs its own RecommendationsButton value and shows the activity's
                // loading indicator before leaving this screen.
                recommendationsAnalyticsEvents.onButtonClick(RecommendationsButton.NOT_FOUND)
                (activity as SessionActivity).showLoading()
                openCurriculumView()
            }
        }
        binding.recommendationsErrorViewArea.recommendationsGoToSearchButton.run {
            setOnClickListener {
                recommendationsAnalyticsEvents.onButtonClick(RecommendationsButton.ERROR)
                (activity as SessionActivity).showLoading()
                gotoSearchView()
            }
        }
    }

    override fun askForRecommendations() {
        presenter.getRecommendations()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RootFragmentRecommendationsBinding.inflate(inflater, container, false)
        // Attaching here makes the presenter build its subscriber, which getRecommendations needs
        // whenever the cache is empty or a reload is forced.
        presenter.onTakeView(this)
        return binding.root
    }

    override fun onDestroyView() {
        backStackChangedListener?.let {
            parentFragment?.childFragmentManager?.removeOnBackStackChangedListener(it)
        }
        // Detaching before _binding is cleared nulls the presenter's view. Subscriber callbacks
        // that arrive later then stop at view? instead of reaching this fragment.
        presenter.detachView()
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        (activity as SessionActivity).hideLoading()
        binding.recommendationsToolbar.savedSearchToolbarTitle.text = context?.getString(R.string.bottom_bar_recommendations) ?: ""
        buildView()
        recommendationsAnalyticsEvents.onScreenView()
        // Example: after returning from job details needToRebaseList is true, so fresh data is
        // requested even if jobs are cached. On later resumes it is false, and a non-empty cache
        // is shown directly.
        presenter.getRecommendations(needToRebaseList)
        needToRebaseList = false
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both steps use views from the binding inflated in onCreateView.
        buildRecyclerView()
        setListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun openJobDetails(job: Job) {
        // Without a connection the tap does nothing: no analytics, no navigation and no flag
        // changes.
        if(presenter.netConnection.isThereInternetConnection()) {
            recommendationsAnalyticsEvents.onItemClick(job.id, CustomElementMapper.jobToCustomElement(userId = sessionManager.getUser()?.id, job = job))
            // Hides the menu bar while details are shown; the callback passed below brings it back
            // and clears jobDetailsFragmentIsOpened.
            bottomBarTransition(false)
            val menuFragment = (activity as SessionActivity).menuFragment
            menuFragment?.callSearchResultsFragment(
                job = job,
                cardViews = CardTypeView.RECOMMENDATION_ITEM,
                transactionTag = "matchCardToJobDetails",
                containerId = R.id.recommendationsContainer,
                callback = {
                    bottomBarTransition(true)
                    jobDetailsFragmentIsOpened = false
                }
            )
            // With these set, buildView keeps the bar hidden while details are on screen, and the
            // next resume forces a reload.
            jobDetailsFragmentIsOpened = true
            needToRebaseList = true
        }
    }

    override fun reloadRecycleData() {
        // The spinner is switched on and then off within this same call.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.run {
            recommendationsEmptyViewArea.root.visibility = View.GONE
            recommendationJobsRecyclerView.visibility = View.VISIBLE
            recommendationsErrorViewArea.root.visibility = View.GONE
        }
        // Checks the presenter's list after the list area was made visible above, so an empty
        // result switches straight to the empty view.
        if (presenter.recommendationsList.isEmpty())
            showEmptyView()
        else {
            // The header gets the new job count before the items are replaced. With no context the
            // header keeps its old count.
            context?.let { recommendationsAdapter?.updateHeader(RecommendationsHeader(presenter.recommendationsList.size, it)) }
            recommendationsAdapter?.updateList(presenter.recommendationsList)
            binding.recommendationJobsRecyclerView.adapter?.notifyDataSetChanged()
        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showEmptyView() {
        // After each of the two state methods exactly one of the empty, list and error areas is
        // visible, and the refresh spinner is stopped.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.run {
            recommendationsEmptyViewArea.root.visibility = View.VISIBLE
            recommendationJobsRecyclerView.visibility = View.GONE
            recommendationsErrorViewArea.root.visibility = View.GONE
        }
    }

    override fun showErrorView() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.run {
            recommendationsEmptyViewArea.root.visibility = View.GONE
            recommendationJobsRecyclerView.visibility = View.GONE
            recommendationsErrorViewArea.root.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun onSwipeRefresh(fragment: RecommendationsFragment) {
            // Asks for the list again after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.askForRecommendations()
            }, 2000)
        }
    }
}
