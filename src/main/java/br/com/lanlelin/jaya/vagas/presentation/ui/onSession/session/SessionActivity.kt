/*
 * Hosts the main screen by placing one MenuFragment in the main container and routing incoming
 * intents to tabs, search results, job details, help pages or web views. Intents are either
 * notification taps carrying NotificationData or ACTION_VIEW links. For a logged user, onCreate
 * either restores the saved MenuFragment or replays the launch intent through onNewIntent.
 * onNewIntent stores the intent and builds the menu, and onResume then inspects the current intent
 * once. Receivers for device registration and incoming messages are registered in onResume only
 * while logged in, and released in onPause or onDestroy. Many routes read menuFragment, so they
 * only navigate once it exists.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import br.com.lanlelin.jaya.network.handlers.UrlHandler
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.base.baseSession.BaseSessionActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebLink
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.WebViewPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.SearchView
import br.com.lanlelin.jaya.vagas.presentation.ui.common.splash.SplashActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial.TutorialActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.DashboardFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.utils.AppUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.SearchUtils
import br.com.lanlelin.jaya.vagas.presentation.utils.setInitialBackground
import br.com.lanlelin.jaya.vagas.presentation.utils.setupStatusBarColor
import app.binding.MainActivityBinding
import app.di.injectFeature
import help.HelpCenter
import messaging.AppRoutes
import messaging.NotificationData
import messaging.NotificationMessageHelper
import app.notifications.NotificationPermission
import app.notifications.NotificationType
import tabs.LoggedMenuTab
import tabs.MenuItemModel
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.android.inject

class SessionActivity : BaseSessionActivity(), SessionView, SearchView {

    private val webViewPresenter: WebViewPresenter by inject()
    private val appUtils: AppUtils by inject()

    /**
     * Created with the activity and reused across every onResume registration and onPause or
     * onDestroy unregistration.
     */
    private val deviceRegisteredReceiver = DeviceRegisteredReceiver(this)

    /**
     * Stays null until openFirstFragment creates it or recoveryFragmentIfNeeded restores it under
     * the key "menuFragment". Safe-call uses before then do nothing.
     */
    var menuFragment: MenuFragment? = null
    /**
     * These three are written by buildNotificationView. recommendationNotificationId comes from
     * the "notificationIntentId" extra and defaults to 0 when that extra is absent.
     */
    var isRecommendationsNotificationIntent = false
    var isSavedSearchNotificationIntent = false
    var recommendationNotificationId = 0

    /**
     * Once set to true it stays true for the life of this activity, because nothing in this class
     * clears it.
     */
    private var externalLinkAlreadyChecked = false
    private var isCurriculumViewedNotificationIntent = false
    /**
     * Set by addStackOnHistoricList, read by hasStackOnHistoricToIncrease and cleared by
     * resetHistoricStack.
     */
    private var increaseOneMoreBackStackToHistoric = false
    /**
     * Overwritten by buildSearchResultsView with the value taken from the opened link.
     */
    var fntReceived = UrlHandler.DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE
    private lateinit var binding: MainActivityBinding
    /**
     * Null until the first logged-in onResume, which builds a fresh receiver each time. A non-null
     * value is what makes onPause unregister.
     */
    private var receiverNotification: NotificationReceiver? = null

    /**
     * Takes the login after the last "ic=" up to the next '&': for "...?ic=abc&x=1&y=2" the result
     * is "abc", and when no '&' follows it, the login runs to the end of the link.
     */
    private fun buildCurriculumView(url: String) {
        if (url.contains("ic=")) {
            val start = url.lastIndexOf("ic=") + 3
            val ampersandIndex = url.indexOf("&", start)
            // The login may be the last parameter of the link
            val end = if (ampersandIndex >= start) ampersandIndex else url.length
            val login = url.substring(start, end)
            // When the login in the link differs from the authenticated user, nothing is opened.
            if (mainPresenter.sessionManager.isAuthenticatedUser(login)) {
                webViewPresenter.openWebView(WebLink.CURRICULUM, this)
            }
        }
    }

    /**
     * The suffix goes to the menu's search tab; if the menu does not exist yet, this only hides
     * the loading view.
     */
    private fun buildGoogleSearchResults(url: String) {
        val suffix = SearchUtils.getGoogleSearchJobString(url)
        openSearchResultsFragment(suffix)
    }

    private fun buildHelpView() {
        webViewPresenter.openWebView(WebLink.HELP, this)
    }

    /**
     * Maps the notification's type id to a NotificationType and navigates. The recommendations,
     * saved-search and curriculum-viewed types only record analytics and set flags for other code
     * to act on.
     */
    private fun buildNotificationView(notificationData: NotificationData) {
        val notificationType = NotificationType.getNotificationType(notificationData.type)

        when (notificationType) {
            NotificationType.UNCATEGORIZED_NOTIFICATIONS -> {
                // Parses the activity's current intent, which openMatchActivity replaced with the
                // newest one.
                val notificationMessage = NotificationMessageHelper.getNotificationMessage("", intent, this@SessionActivity)

                if (notificationMessage != null) {
                    // A positive job id takes priority over URL matching. For example, jobId 42
                    // routes to JOB_DETAIL whatever the URL says; jobId 0 falls back to the
                    // closest route for the URL.
                    val hasJobId = notificationMessage.jobId > 0
                    val appRoutes = if (hasJobId) AppRoutes.JOB_DETAIL else AppRoutes.findMostSimilarRoute(notificationMessage.url)

                    when (appRoutes) {
                        AppRoutes.RECOMMENDATIONS -> {
                            menuFragment?.setRecommendationsTabAsCurrentItem()
                        }

                        AppRoutes.JOB_DETAIL, AppRoutes.OPENINGS_AFFILIATES -> {
                            // The dashboard tab model depends on the login state.
                            val menuItemModel = MenuItemModel().getDashboardItemTab(sessionManager.isLogged())
                            openJobDetailsFromNotificationTap(menuItemModel, notificationData)
                        }

                        AppRoutes.SEARCH_RESULTS -> {
                            openSearchResultsFragment(SearchUtils.getSearchTermFromUrl(notificationMessage.url))
                        }

                        AppRoutes.HOME -> {
                            // Do nothing
                        }

                        AppRoutes.MY_RESUME -> {
                            // Unlike the other curriculum openings, this one passes baseContext
                            // and an extra true argument.
                            webViewPresenter.openWebView(WebLink.CURRICULUM, baseContext, true)
                        }

                        AppRoutes.HELP_CENTER -> {
                            HelpCenter.callHelpCategoryPage(this, supportFragmentManager)
                        }

                        AppRoutes.HELP_ARTICLE -> {
                            HelpCenter.showArticle(this, notificationMessage.url)
                        }

                        AppRoutes.EXTERNAL_SITE -> {
                            AppUtils.openExternalSite(notificationMessage.url, this)
                        }

                        else -> {
                            AppUtils.openExternalSite(notificationMessage.url, this)
                        }
                    }
                }
            }
            NotificationType.GERAL_NOTIFICATIONS -> {
                firebaseAnalyticsManager.sendTouchNotification(NotificationType.GERAL_NOTIFICATIONS.typeId)
                // Requires menuFragment to exist at this point.
                menuFragment!!.openTabMenu(LoggedMenuTab.DASHBOARD_TAB)
            }

            NotificationType.RECOMMENDATIONS_NOTIFICATIONS -> {
                firebaseAnalyticsManager.sendTouchNotification(NotificationType.RECOMMENDATIONS_NOTIFICATIONS.typeId)
                isRecommendationsNotificationIntent = true
                // The id is read from the activity's current intent, not from notificationData.
                recommendationNotificationId = intent.getIntExtra("notificationIntentId", 0)
            }

            NotificationType.SMART_JOB_NOTIFICATIONS, NotificationType.RECOMMENDATION_JOB_NOTIFICATIONS -> {
                // Opens the job within whichever tab is currently selected, and does nothing while
                // the menu is absent.
                val currentItemTab = menuFragment?.getCurrentItemTab()
                if (currentItemTab != null ) {
                    openJobDetailsFromNotificationTap(currentItemTab, notificationData)
                }
            }
            NotificationType.SAVED_SEARCH_NOTIFICATIONS -> {
                firebaseAnalyticsManager.sendTouchNotification(NotificationType.SAVED_SEARCH_NOTIFICATIONS.typeId)
                isSavedSearchNotificationIntent = true
            }

            NotificationType.CURRICULUM_VIEWED -> {
                firebaseAnalyticsManager.sendTouchNotification(NotificationType.CURRICULUM_VIEWED.typeId)
                isCurriculumViewedNotificationIntent = true
            }
            else -> {
                firebaseAnalyticsManager.sendTouchNotification(NotificationType.GERAL_NOTIFICATIONS.typeId)
                menuFragment!!.openTabMenu(LoggedMenuTab.DASHBOARD_TAB)
            }
        }
    }

    private fun buildSearchResultsView(url: String) {
        // The job id from the link is converted to text and used as the search info.
        fntReceived = UrlHandler.getFntFromUrl(url)
        val info = UrlHandler.getJobIdFromUrl(url).toString()
        if (info.isNotEmpty()) {
            openSearchResultsFragment(info)
        }
    }

    private fun checkDevicesForAdsTests() {
    }

    private fun checkExternalLinksReceived(intent: Intent) {
        // Both the notification and the view-link paths set this flag, so an intent is processed
        // on the first onResume only.
        if (externalLinkAlreadyChecked) return
        val userAction = intent.action
        val link = intent.dataString
        // API 33 and later use the typed getter. Older versions cast the untyped extra, and a
        // failed cast yields null, so the link path runs instead.
        val notification: NotificationData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("notificationIntentData", NotificationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("notificationIntentData") as? NotificationData
            }

        notification?.let { notificationOs ->
            buildNotificationView(notificationOs)
            externalLinkAlreadyChecked = true
        } ?: run {
            // Intents that are not view links leave the flag false, so a later onResume checks the
            // intent again.
            if (userAction == Intent.ACTION_VIEW && link != null) {
                showLoading()
                if (Intent.ACTION_VIEW == this.intent.action && intent.data != null) {
                    // The first matching branch wins. The password-recovery help path is tested
                    // before the general "ajuda-candidatos" one, so such links do nothing instead
                    // of opening help. A link matching no branch only shows and hides the loading
                    // view.
                    when {
                        link.contains("/vagas/v") -> intent.data?.let { buildSearchResultsView(it.toString()) }
                        link.contains("AcessoCand") -> if (sessionManager.isLogged()) buildCurriculumView(link)
                        link.contains("utm_term=Pesquisa") -> {}
                        link.contains("ajuda-candidatos/login-senha/recuperar-login") -> {}
                        link.contains("ajuda-candidatos") -> buildHelpView()
                        link.contains("vagas-de-") -> intent.dataString?.let { this.buildGoogleSearchResults(it) }
                    }
                }
                hideLoading()
                externalLinkAlreadyChecked = true
            }
        }
    }

    /**
     * Logged presets run on every call, that is, on every new intent, while the menu fragment is
     * added only once. commitAllowingStateLoss lets the add go through even after state has been
     * saved.
     */
    private fun openFirstFragment() {
        if (sessionManager.isLogged()) {
            setLoggedPresets()
        }
        if (menuFragment == null) {
            menuFragment = MenuFragment()
            supportFragmentManager.beginTransaction().add(R.id.containerMain, menuFragment!!).commitAllowingStateLoss()
        }
    }

    private fun openMatchActivity(intent: Intent) {
        if (isFinishing) return
        // Replacing the activity intent is what makes the following onResume inspect this newest
        // intent.
        setIntent(intent)
        openFirstFragment()
    }

    private fun openSearchResultsFragment(info: String?) {
        // With a null info or no menu, only the loading view is hidden. Otherwise the search term
        // is handed over and the menu is flagged to open its search tab.
        if (info != null && menuFragment != null) {
            menuFragment!!.setSearchResultsByLink(info)
            menuFragment!!.openSearchTabByLink = true
        }
        hideLoading()
    }

    private fun recoveryFragmentIfNeeded(savedInstanceState: Bundle?) {
        // On recreation the existing MenuFragment is reused. On a fresh start the launch intent is
        // replayed so the menu gets built.
        if (savedInstanceState != null) {
            menuFragment = supportFragmentManager.getFragment(savedInstanceState, "menuFragment") as MenuFragment?
        } else {
            onNewIntent(this.intent)
        }
    }

    /**
     * Attaches this activity to both presenters, registers the device if needed and initializes
     * mobile ads.
     */
    private fun setLoggedPresets() {
        mainPresenter.onTakeView(this)
        webViewPresenter.onTakeView(this)
        mainPresenter.registerDeviceOnServerIfNeeded()

        MobileAds.initialize(this)

        checkDevicesForAdsTests()

        // The search toolbar is installed and hidden only when restartSessionIfNeeded returns
        // false.
        if (!mainPresenter.sessionManager.restartSessionIfNeeded()) {
            setSupportActionBar(binding.toolbarSearch.root)
            supportActionBar?.hide()
        }
    }

    fun addStackOnHistoricList(increaseStack: Boolean) {
        increaseOneMoreBackStackToHistoric = increaseStack
    }

    /**
     * Pops the current tab's children until none remain. When the current tab is a
     * DashboardFragment, it instead pops until the dashboard's child count drops below the menu's
     * child count taken at entry. For example, if the menu had 3 children on entry and the
     * dashboard has 5, it pops down to 2.
     */
    fun backToInitialMenuView() {
        val currentMenuFragmentSize = menuFragment!!.childFragmentManager.fragments.size

        if (currentMenuFragmentSize != 0) {
            while (menuFragment!!.getParentCurrentFragment().childFragmentManager.fragments.size != 0) {
                if (menuFragment!!.getParentCurrentFragment() is DashboardFragment) {
                    while (menuFragment!!.getParentCurrentFragment().childFragmentManager.fragments.size >= currentMenuFragmentSize) {
                        menuFragment!!.onBackPressed()
                    }
                    break
                }
                menuFragment!!.onBackPressed()
            }
        }
    }

    override fun backToTutorial() {
        val intent = Intent(this, TutorialActivity::class.java)
        // Clearing the task means the tutorial becomes the only activity and back cannot return
        // here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun hasStackOnHistoricToIncrease(): Boolean = increaseOneMoreBackStackToHistoric

    /**
     * Safe to call repeatedly, since it only changes a visible loading view.
     */
    fun hideLoading() {
        if (binding.loadingRelativeLayout.visibility == View.VISIBLE) {
            binding.loadingRelativeLayout.visibility = View.GONE
        }
    }

    override fun gotoSearchView() {
        val searchItem = menuFragment?.getSearchItemTab()
        if (searchItem != null) {
            menuFragment?.setCurrentItem(searchItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the binding is inflated, so the layout uses it.
        setTheme(R.style.AppTheme)
        setupStatusBarColor()
        setInitialBackground()

        // Portrait is forced on every API level except exactly 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            @Suppress("SourceLockedOrientationActivity")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = MainActivityBinding.inflate(layoutInflater)

        // Content draws edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        // Logged-out users get the menu without the logged presets, feature injection or the
        // notification permission request.
        when (sessionManager.isLogged()) {
            true -> {
                recoveryFragmentIfNeeded(savedInstanceState)
                injectFeature()
                NotificationPermission.askForAuth(this)
            }
            false -> openFirstFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clears the menu and returns true, so the options menu is shown empty.
        menu.clear()
        return true
    }

    override fun onDestroy() {
        if (sessionManager.isLogged()) {
            mainPresenter.detachView()
            webViewPresenter.detachView()

            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which happens when onPause already released it.
            try {
                unregisterReceiver(deviceRegisteredReceiver)
                unregisterReceiver(receiverNotification)
            } catch (ignored: IllegalArgumentException) {}
        }
        super.onDestroy()
    }

    /**
     * The back key closes the app only when the current tab has no back stack and the navigation
     * history is empty. It returns to the previous tab when history remains. Otherwise the menu
     * pops its own stack, falling back to the default back behavior. A NullPointerException, such
     * as a missing menu, also falls back to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        try {
            val backStackSize =
                menuFragment!!.getParentCurrentFragment().childFragmentManager.backStackEntryCount

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (backStackSize == 0 && mainPresenter.sessionManager.isLogged()) {
                    if (menuFragment!!.hasNoBackStackOnNavigationList()) {
                        appUtils.closeApp(this)
                    } else {
                        menuFragment!!.returnToPreviousFragment()
                    }
                } else {
                    val isFragmentBackPressed = menuFragment!!.onBackPressed()
                    if (!isFragmentBackPressed) {
                        super.onBackPressed()
                    }
                }
                return true
            }
        } catch (e: NullPointerException) {
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openMatchActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button is delegated to the menu's own back handling.
        return if (item.itemId == android.R.id.home) {
            menuFragment?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Keyed on the registration itself, so receivers are released even after a logout.
        if (receiverNotification != null) {
            try {
                unregisterReceiver(deviceRegisteredReceiver)
                unregisterReceiver(receiverNotification)
            } catch (ignored: IllegalArgumentException) {}
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs before receiver registration, and for logged-out users too.
        checkExternalLinksReceived(intent)
        if (sessionManager.isLogged()) {
            // RECEIVER_NOT_EXPORTED limits these receivers to broadcasts from this app.
            ContextCompat.registerReceiver(
                this,
                deviceRegisteredReceiver,
                IntentFilter("registrationComplete"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

            val intentFilter = IntentFilter()
            intentFilter.addAction(messageReceivedBroadcast)
            receiverNotification = NotificationReceiver(this)
            ContextCompat.registerReceiver(
                this,
                receiverNotification,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

            // Shows the system bars and makes the status bar transparent over the edge-to-edge
            // content.
            WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one recoveryFragmentIfNeeded reads.
        if (menuFragment != null) {
            supportFragmentManager.putFragment(outState, "menuFragment", menuFragment as MenuFragment)
        }
        super.onSaveInstanceState(outState)
    }

    override fun openCurriculumView() {
        webViewPresenter.openWebView(WebLink.CURRICULUM, this)
    }

    override fun openSplashView() {
        val intent = Intent (this, SplashActivity::class.java)
        // Clears the task so the splash screen starts fresh with no activities behind it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun resetHistoricStack() {
        increaseOneMoreBackStackToHistoric = false
    }

    fun setBackgroundColor(color: Int) {
        with(binding) {
            containerMain.setBackgroundColor(color)
            // With decor fitting turned off in onCreate, this makes the root pad itself for the
            // system bars.
            root.fitsSystemWindows = true
        }
    }

    fun showLoading() {
        // Unconditional; hideLoading or openSearchResultsFragment turn it off again.
        binding.loadingRelativeLayout.visibility = View.VISIBLE
    }
}
