/*
 * Hosts a bottom navigation bar and a pager of tab pages that cannot be swiped, and builds the
 * tabs from the logged or guest tab set according to login state. onCreate fills bottomBar.items
 * and records the first tab in the injected navigation history. onViewCreated then adds those
 * items to the bar, installs the pager adapter and restores the saved page, so the items must
 * exist before setupViewPager runs. Tab selections from the bar arrive in onTabSelected, which
 * moves the pager and appends to the history. On each resume, tabs asked for by notification or
 * link flags are opened. Showing or hiding the bar re-requests window insets so that the
 * coordinator's padding follows the bar's visibility.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.VagasApplication
import br.com.lanlelin.jaya.vagas.datasource.model.Filter
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.customs.RateAppAlert
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebLinkType
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchAutoCompleteFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchPreferences
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBaseFragment
import adapter.MenuPagerAdapter
import adapter.MenuPagerAdapterFactory
import app.binding.MenuFragmentBinding
import cards.CardTypeView
import logging.Logger
import navigationTab.BottomBarModel
import navigationTab.GuestMenuTab
import navigationTab.LoggedMenuTab
import navigationTab.MenuItemModel
import navigationTab.OnBackPressListener
import navigationTab.TabListNavigation
import app.notification.storage.NotificationStore
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import kotlinx.coroutines.future.future
import org.koin.android.ext.android.inject

class MenuFragment : SessionBaseFragment(), AHBottomNavigation.OnTabSelectedListener, MenuNavigator, MenuBackPressHandler {

    private val webViewPresenter: WebViewPresenter by inject()
    private var menuViewPagerAdapter: MenuPagerAdapter? = null
    private val menuPresenter: MenuPresenter by inject()
    /**
     * Bundle key: onSaveInstanceState writes the bar's current index under it and recoveryData
     * reads it back.
     */
    private val sessionSavedCurrentPageIndexName = "opened_fragment"
    /**
     * Opportunity text stored through setSearchResultsByLink; openSearchResultsByTabs resets it to
     * empty once it has been used.
     */
    private var searchResultByLink = ""
    /**
     * When true for a guest, onTabSelected hands the presenter's filter to the search page;
     * openSearchResultsByTabs clears it again.
     */
    var openSearchResultsByTabs = false
    /**
     * Read on every resume through checkIfHasExternalLinkFragmentToOpen to jump to the search tab.
     */
    var openSearchTabByLink = false
    @JvmField
    var backPressedOnce = false

    /**
     * Set by setAlertCurriculum and passed to buildAlertCurriculum in onViewCreated, so it only
     * matters when set before the view is created.
     */
    private var showAlertCurriculum = false

    private val navigationTab: TabListNavigation by inject()

    /**
     * Tab models in display order; a bar position equals an index into items because
     * setupViewPager adds the bar items in this same order.
     */
    val bottomBar = BottomBarModel()
    private var _binding: MenuFragmentBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView; methods that can run outside
     * that window check _binding instead.
     */
    val binding get() = _binding!!
    /**
     * Whether showBottomBar's delayed insets request has run; hideBottomBar clears it so the next
     * show requests insets again.
     */
    private var hasAppliedInsets = false

    /**
     * Casts view to ViewGroup, so it needs the fragment's view to exist; it is called from
     * onViewCreated.
     */
    private fun askForRatingApp() {
        RateAppAlert.startRateApp(activity)
        RateAppAlert.showRateDialog(activity, false, view as ViewGroup)
    }

    /**
     * Pairs the bar's show or hide with a root padding animation that reserves or frees
     * menu_height, e.g. showing animates bottom padding from 0 up to menu_height.
     */
    private fun bottomBarTransition(show: Boolean) {
        when (show) {
            true -> {
                bottomPaddingAnimation(initialPadding = 0, finalPadding = resources.getDimensionPixelSize(R.dimen.menu_height))
                showBottomBar()
            }

            false -> {
                bottomPaddingAnimation(initialPadding = resources.getDimensionPixelSize(R.dimen.menu_height), finalPadding = 0)
                hideBottomBar()
            }
        }
    }

    /**
     * Interpolates integers over 300 ms; each frame sets only the bottom padding and zeroes the
     * other three sides of the root.
     */
    private fun bottomPaddingAnimation(initialPadding: Int, finalPadding: Int) {
        val paddingAnimator = ValueAnimator.ofInt(initialPadding, finalPadding)
        paddingAnimator.duration = 300
        paddingAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            binding.root.setPadding(0, 0, 0, animatedValue)
        }
        paddingAnimator.start()
    }

    /**
     * Appends one model per enum entry, in entry order, and never clears the list, so it runs once
     * from onCreate.
     */
    private fun buildListBottomBar() {
        if (sessionManager.isLogged()) {
            LoggedMenuTab.entries.forEach { appTab ->
                bottomBar.items.add(
                    MenuItemModel(
                        appTab.index,
                        appTab.label,
                        appTab.icon
                    )
                )
            }
        } else {
            GuestMenuTab.entries.forEach { appTab ->
                bottomBar.items.add(
                    MenuItemModel(
                        appTab.index,
                        appTab.label,
                        appTab.icon
                    )
                )
            }
        }
    }

    private fun checkIfHasExternalLinkFragmentToOpen() {
        if (openSearchTabByLink) {
            setSearchTabAsCurrentItem()
        }
    }

    /**
     * Notification intents take priority: the saved-search intent comes first, then
     * recommendations, and the link-driven search tab only when neither is set. Logged users also
     * get the saved-search badge refreshed from stored preferences and the recommendation
     * highlight without a banner. Guests only get the link check.
     */
    private fun checkIfHasNotificationFragmentToOpen() {
        if (sessionManager.isLogged()) {
            val sessionActivity = activity as SessionActivity
            when {
                sessionActivity.isSavedSearchNotificationIntent -> {
                    setCurrentItem(
                        itemTab = bottomBar.getSavedSearchTabItem(true)
                    )
                }
                sessionActivity.isRecommendationsNotificationIntent -> {
                    setCurrentItem(
                        itemTab = bottomBar.getRecommendationsItemTab(true)
                    )
                    // The recommendation notification is removed once its tab has been opened,
                    // using the id held by the activity.
                    context?.let {
                        NotificationStore.removeNotification(
                            it,
                            sessionActivity.recommendationNotificationId
                        )
                    }
                }
                else -> {
                    checkIfHasExternalLinkFragmentToOpen()
                }
            }
            updateSavedSearchIconNotification(SavedSearchPreferences.hasNotifications(activity!!))
            verifyIfHasNewFeatureToShow(justFancy = true)
        } else {
            checkIfHasExternalLinkFragmentToOpen()
        }
    }

    /**
     * Builds a fresh adapter for the current login state and installs it on the pager; when
     * context is null the adapter stays null and the following non-null assertion throws.
     */
    private fun fillingAndUpdatingPageAdapter() {
        menuViewPagerAdapter = context?.let {
            MenuPagerAdapterFactory.pagerAdapter(

                withLoggedUser = sessionManager.isLogged(),
                context = it,
                fm = childFragmentManager, lifecycle = lifecycle
            )
        }
        menuViewPagerAdapter!!.notifyDataSetChanged()
        binding.bottomViewPager.adapter = menuViewPagerAdapter
    }

    /**
     * Looks up the pager's current page in the adapter; the cast fails if the adapter is null.
     */
    fun getParentCurrentFragment() =
        menuViewPagerAdapter?.getItem(binding.bottomViewPager.currentItem) as BaseFragment

    /**
     * Expects the current page to be the search fragment. It hands over the stored filter, then
     * resets the filter, both flags and the link text so this runs only once per request.
     */
    private fun openSearchResultsByTabs() {
        (getParentCurrentFragment() as SearchAutoCompleteFragment).openSearchResultsByTabs(menuPresenter.getFilter())
        menuPresenter.setFilter(Filter())
        openSearchResultsByTabs = false
        openSearchTabByLink = false
        setSearchResultsByLink("")
    }

    /**
     * Only runs with saved state; a missing key gives page 0. It sets the pager, not the bar.
     */
    private fun recoveryData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            binding.bottomViewPager.currentItem =
                savedInstanceState.getInt(sessionSavedCurrentPageIndexName, 0)
        }
    }

    /**
     * Registered against viewLifecycleOwner, so the callback goes away with the view and a new one
     * is added each time a view is created.
     */
    private fun setBackListener() {
        val onBackPressedCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback,
        )
    }

    private fun setListeners() {

        // Runs on each resume; a newly set listener replaces the previous one on the coordinator.
        ViewCompat.setOnApplyWindowInsetsListener(binding.menuCoordinatorLayout) { view, insets ->
            applyWindowInsetsPadding(this, view, insets)
        }
    }

    private fun setupViewPager() {
        // Turned on before the bar items are built from their icon resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        binding.bottomNavigationView.apply {

            bottomBar.items.forEach {
                // Items are added in bottomBar order, which keeps bar positions equal to list
                // indices.
                addItem(AHBottomNavigationItem(this@MenuFragment.context!!.getString(it.label), it.icon))
            }

            // Set background color
            setDefaultBackgroundResource(android.R.color.transparent)

            // Change colors
            setAccentColor(Color.parseColor(getString(R.string.bottom_navigation_accent_color)))
            // Colors come from string resources; parseColor throws IllegalArgumentException on a
            // malformed value.
            setInactiveColor(Color.parseColor(getString(R.string.bottom_navigation_inactive_color)))

            // Hide the titles
            titleState = AHBottomNavigation.TitleState.ALWAYS_HIDE

            setNotificationBackgroundColor(
                Color.parseColor(
                    getString(
                        R.string.bottom_navigation_notification_bg_color
                    )
                )
            )

            setUseElevation(false)

            // Scrolling does not move the bar; it is hidden or shown only by the methods here.
            isBehaviorTranslationEnabled = false

            bringToFront()

            // Routes tab taps to onTabSelected.
            setOnTabSelectedListener(this@MenuFragment)
        }

        // The adapter is created after the bar items so that pages line up with the tab positions.
        fillingAndUpdatingPageAdapter()

        binding.bottomViewPager.apply {
            // Keep every tab page off-screen
            offscreenPageLimit =
                if (sessionManager.isLogged()) {
                    // The limit equals the tab count, so with n tabs every page stays created
                    // while another is shown.
                    LoggedMenuTab.entries.size
                } else {
                    GuestMenuTab.entries.size
                }

            // Swipe is unavailable
            isUserInputEnabled = false
        }
    }

    /**
     * Works only at STARTED or later. It finds the recommendations tab view and shows a highlight
     * on it. When justFancy is false, it then shows a banner whose click logs an analytics event
     * and switches to the recommendations tab.
     */
    private fun verifyIfHasNewFeatureToShow(justFancy: Boolean = false) {
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val sessionActivity = (activity as SessionActivity)
            // The lookup goes through the activity's menuFragment with null-safe calls at each
            // step, so nothing is shown when that fragment or the tab view is missing.
            val recommendationItemTab =
                sessionActivity.menuFragment?.bottomBar?.getRecommendationsItemTab(
                    true
                )
            recommendationItemTab?.let { itemTab ->
                sessionActivity.menuFragment?.binding?.bottomNavigationView?.getViewAtPosition(
                    itemTab.index
                )?.let { tabView ->
                    sessionActivity.runOnUiThread {
                        // The handler is shared through the application object, not held by this
                        // fragment.
                        val recommendationNotifierHandler = VagasApplication.recommendationNotifierHandler
                        recommendationNotifierHandler.showFancy(sessionActivity, tabView) {
                            if (!justFancy) {
                                recommendationNotifierHandler.showBannerNotifier(
                                    getString(R.string.recommendation_banner_notifyer_title),
                                    getString(R.string.recommendation_banner_notifyer_message),
                                    R.drawable.recommendation_tab_item_nav,
                                    sessionActivity
                                ) {
                                    recommendationsAnalyticsEvents.onBannerClick()
                                    sessionActivity.menuFragment?.setRecommendationsTabAsCurrentItem()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when resumed and logged in. A non-empty count shows the badge and triggers the
     * highlight and banner. Empty text clears the badge and marks the list as viewed, which is
     * what onTabSelected does when it calls this with the default.
     */
    fun updateRecommendationsIconNotification(newJobsSize: String = "") {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {

            if (sessionManager.isLogged()) {
                if (newJobsSize.isNotEmpty()) {
                    verifyIfHasNewFeatureToShow()
                    binding.bottomNavigationView.setNotification(
                        newJobsSize,
                        LoggedMenuTab.RECOMMENDATIONS_TAB.index
                    )
                } else {
                    binding.bottomNavigationView.setNotification(
                        "",
                        LoggedMenuTab.RECOMMENDATIONS_TAB.index
                    )
                    // Marca a lista de recomendações como vista
                    context?.let {
                        VagasApplication.recommendationNotifierHandler.setRecommendationListAsViewed(
                            context = it
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses a single space as badge text instead of a count. Passing false also clears the stored
     * flag, and that needs an attached activity.
     */
    fun updateSavedSearchIconNotification(hasNewJobs: Boolean) {

        if (sessionManager.isLogged()) {
            if (hasNewJobs) {
                binding.bottomNavigationView.setNotification(
                    " ",
                    LoggedMenuTab.SAVED_SEARCH_TAB.index
                )
            } else {
                SavedSearchPreferences.setHasNotifications(activity!!, false)
                binding.bottomNavigationView.setNotification(
                    "",
                    LoggedMenuTab.SAVED_SEARCH_TAB.index
                )
            }
        }
    }

    /**
     * Chooses the tab the job belongs to. Recommendation cards target the recommendations tab and
     * mark the job. Notification-recommendation cards keep the dashboard target and add the
     * smartVacancy mark without switching tabs. Any other card switches to the dashboard first.
     */
    override fun callSearchResultsFragment(
        job: Job,
        cardViews: CardTypeView,
        transactionTag: String,
        containerId: Int,
        callback: () -> Unit
    ) {
        var menuItemTab: MenuItemModel = getDashboardItemTab()
        when (cardViews) {
            CardTypeView.RECOMMENDATION_ITEM -> {
                menuItemTab = getRecommendationsItemTab()
                job.recommendation = true
            }
            CardTypeView.NOTIFICATION_RECOMENDATION_ITEM -> {
                job.recommendation = true
                job.smartVacancy = true
            }
            else -> {
                setDashboardTabAsCurrentItem()
            }
        }
        // Jobs whose id converts to zero or less are ignored.
        if (job.id.toInt() > 0) {

            // The results fragment is placed in a container inside the current page's view. If
            // that container is absent, the request is only logged and dropped. The page is read
            // after the switch above, so it is the page the transaction targets.
            val parent = getParentCurrentFragment()
            val containerExists = parent.view?.findViewById<View>(containerId) != null
            Logger.d("FragmentDebug: Container existe? $containerExists")

            if (containerExists) {
                // Uses the current page's child manager, so the results fragment belongs to that
                // page and not to this fragment.
                val childFragmentManager = getParentCurrentFragment().childFragmentManager
                // Started in the fragment's lifecycle scope, so it is cancelled when the fragment
                // is destroyed; the returned future is not kept.
                lifecycleScope.future {
                    searchResultsCoroutine(
                        job,
                        menuItemTab,
                        cardViews,
                        childFragmentManager,
                        this@MenuFragment,
                        containerId,
                        transactionTag,
                        callback
                    )
                }
            } else {
                Logger.d("FragmentDebug: Container não encontrado no layout atual")
            }
        }
    }

    fun getCurrentItem() = binding.bottomNavigationView.currentItem

    /**
     * Relies on the bar position matching the index into items.
     */
    fun getCurrentItemTab() = bottomBar.items[binding.bottomNavigationView.currentItem]

    fun getDashboardItemTab(): MenuItemModel {
        return bottomBar.getDashboardItemTab(sessionManager.isLogged())
    }

    /**
     * The cast fails if the adapter is null or has no page at that index.
     */
    fun getFragment(pageItem: Int) = menuViewPagerAdapter?.getItem(pageItem) as BaseFragment

    fun getRecommendationsItemTab(): MenuItemModel {
        return bottomBar.getRecommendationsItemTab(sessionManager.isLogged())
    }

    fun getSavedSearchItemTab(): MenuItemModel {
        return bottomBar.getSavedSearchTabItem(sessionManager.isLogged())
    }

    fun getSearchItemTab(): MenuItemModel {
        return bottomBar.getSearchTabItem(sessionManager.isLogged())
    }

    override fun getSearchResultsByLink() = searchResultByLink

    /**
     * Read from the hosting activity, which must be a SessionActivity.
     */
    override fun getSourceResultsByLink() = (activity as SessionActivity).fntReceived

    /**
     * True on the dashboard index or when the navigation history holds a single entry. The
     * logged-in dashboard index is used for guests too.
     */
    override fun hasNoBackStackOnNavigationList(): Boolean {
        return getCurrentItem() == LoggedMenuTab.DASHBOARD_TAB.index || navigationTab.isTabListNavigationIsSingle()
    }

    fun hideBottomBar() {
        binding.bottomNavigationView.hideBottomNavigation()
        // Waits 300 ms, the same duration as the padding animation, so the insets listener
        // re-reads the bar's visibility after the hide has run. Resetting the flag lets the next
        // showBottomBar request insets again.
        // The view may be destroyed by then, so the binding is read only while it exists.
        binding.bottomNavigationView.postDelayed({
            // The delay means the view may already be destroyed, so the binding is read only while
            // it exists.
            _binding?.let { ViewCompat.requestApplyInsets(it.menuCoordinatorLayout) }
            hasAppliedInsets = false
        }, 300)
    }

    fun isRecommendationTab() = getCurrentItem() == getRecommendationsItemTab().index

    /**
     * Delegates to the current page, which must implement OnBackPressListener or the cast fails.
     */
    override fun onBackPressed(): Boolean {
        val fragment = menuViewPagerAdapter?.getItem(binding.bottomNavigationView.currentItem)
        return (fragment as OnBackPressListener).onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Presenters are attached only for logged users, while the tab list is built for everyone.
        if (sessionManager.isLogged()) {
            menuPresenter.onTakeView(this)
            webViewPresenter.onTakeView(this)
        }

        buildListBottomBar()
        // Seeds the navigation history with the first tab before any selection happens.
        navigationTab.addTabListNavigationItem(
            bottomBar
                .items[0]
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuFragmentBinding.inflate(inflater, container, false)
        val root: CoordinatorLayout = binding.root
        return root
    }

    override fun onDestroy() {
        // Releases the presenter when the fragment itself is destroyed, not when its view is.
        menuPresenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept; binding access after
        // this throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setListeners()
        checkIfHasNotificationFragmentToOpen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(sessionSavedCurrentPageIndexName, binding.bottomNavigationView.currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        // Jumps without smooth scrolling.
        binding.bottomViewPager.setCurrentItem(position, false)

        // Every selection is appended to the history, including a tap on the tab that is already
        // selected.
        navigationTab.addTabListNavigationItem(bottomBar.items[position])

        // Runs only for guests with a pending search request, and only when the item at this
        // position has the same index as the guest tab looked up by that position.
        if (!sessionManager.isLogged() && openSearchResultsByTabs && bottomBar.items[position].index == GuestMenuTab.getByIndexValue(
                position
            ).index
        ) {
            openSearchResultsByTabs()
            hideKeyboard()
        } else {
            // The keyboard stays open only on the search tab position.
            if (position != LoggedMenuTab.SEARCH_TAB.index) {
                hideKeyboard()
            }
        }
        if (position == LoggedMenuTab.RECOMMENDATIONS_TAB.index) {
            // Opening the recommendations tab logs the click and clears its badge through the
            // default empty count.
            recommendationsAnalyticsEvents.onNavigationItemClick()
            updateRecommendationsIconNotification()
        }

        // Returning true accepts the selection.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        // Restores the saved page index once setupViewPager has given the pager its adapter.
        recoveryData(savedInstanceState)
        setBackListener()

        if (sessionManager.isLogged()) {
            // The curriculum alert and rating prompt are shown only to logged users.
            menuPresenter.buildAlertCurriculum(showAlertCurriculum)
            askForRatingApp()
        }
    }

    override fun openCurriculumWebView() {
        context?.let {
            webViewPresenter.openWebView(
                WebLinkType.CURRICULUM,
                it
            )
        }
    }

    fun openOffSearchResultsByTabs(menuItemTab: GuestMenuTab, filter: Filter) {
        // Stores the filter before switching tabs, so it can be handed to the search page when the
        // tab-selection path uses it.
        menuPresenter.setFilter(filter)
        openOffTabMenu(menuItemTab)
    }

    fun openOffTabMenu(menuItemTab: GuestMenuTab) {
        // Skipped while there is no view.
        if (_binding != null)
            binding.bottomNavigationView.currentItem = menuItemTab.index
    }

    fun openOffTabMenuByDashBoardOffSearchTextView(menuItemTab: GuestMenuTab) {
        // Rebuilds the adapter before switching, so the new tab uses fresh pages.
        fillingAndUpdatingPageAdapter()
        openOffTabMenu(menuItemTab)
    }

    fun openTabMenu(menuItemTab: LoggedMenuTab) {
        if (_binding != null)
            binding.bottomNavigationView.currentItem = menuItemTab.index
    }

    fun restoreBottomNavigation() {
        if (_binding != null)
            binding.bottomNavigationView.restoreBottomNavigation()
    }

    override fun returnToPreviousFragment() {
        // Steps back in the history and then makes sure the bar is visible.
        val previousItem = navigationTab.getPreviousTabItemNavigation()
        navigationTab.backToLastTabListNavigationItem(previousItem, this)
        showBottomBar()
    }

    override fun setAlertCurriculum() {
        showAlertCurriculum = true
    }

    /**
     * Both overrides end up setting the bar position from the model's index.
     */
    override fun setCurrentItem(itemTab: MenuItemModel) = setCurrentTabItem(itemTab)

    override fun setCurrentTabItem(menuItem: MenuItemModel) {
        binding.bottomNavigationView.currentItem = menuItem.index
    }

    fun setDashboardTabAsCurrentItem() {
        binding.bottomNavigationView.currentItem = getDashboardItemTab().index
    }

    override fun setDefaultBackgroundResource(intRes: Int) {
        binding.bottomNavigationView.setDefaultBackgroundResource(intRes)
    }

    override fun setFilter(filter: Filter) {
        menuPresenter.setFilter(filter)
    }

    fun setRecommendationsTabAsCurrentItem() {
        // Shows the bar first so the banner's click always lands on a visible tab.
        showBottomBar()
        binding.bottomNavigationView.currentItem = getRecommendationsItemTab().index
    }

    override fun setSearchResultsByLink(opportunity: String) {
        searchResultByLink = opportunity
    }

    fun setSearchTabAsCurrentItem() {
        binding.bottomNavigationView.currentItem = bottomBar.getSearchTabItem(sessionManager.isLogged()).index
    }

    fun showBottomBar() {
        // On the first show after a hide, waits 300 ms before requesting insets on the
        // coordinator, so the listener sees the bar as visible.
        binding.bottomNavigationView.restoreBottomNavigation()
        if (!hasAppliedInsets) {
            binding.bottomNavigationView.postDelayed({
                _binding?.let { ViewCompat.requestApplyInsets(it.menuCoordinatorLayout) }
                hasAppliedInsets = true
            }, 300)
        }
        val view = binding.bottomNavigationView
        // If the bar has not finished layout, insets are requested once, after its next layout.
        if (view.isLaidOut && !view.isLayoutRequested) {
            // Insets are also requested on the bar itself, at once if it is laid out or after its
            // next layout otherwise.
            ViewCompat.requestApplyInsets(view)
        } else {
            view.doOnNextLayout { changedView -> ViewCompat.requestApplyInsets(changedView) }
        }
    }

    companion object {
        @JvmStatic
        fun applyWindowInsetsPadding(menuFragment: MenuFragment, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val isNavVisible = menuFragment.binding.bottomNavigationView.visibility == View.VISIBLE

            val bottomPadding = if (isNavVisible) systemBars.bottom else 0

            view.setPadding(
                view.paddingLeft,
                systemBars.top,
                view.paddingRight,
                bottomPadding
            )

            return insets
        }
    }
}
