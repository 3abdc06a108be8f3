/*
 * Robolectric tests that start SessionActivity through the launch intent the package manager
 * resolves from the manifest, then drive its menu fragment with back key events and bottom-bar
 * selections and check tabs, badges, toasts, permission requests and alert dialogs. The login
 * state is set before each launch: logInAs calls the base class's logIn and then saves a UserData
 * in the FileStorage taken from Koin, so the activity finds that user when it starts. Each step
 * that posts work is followed by settle, later or settleUntil, so the main looper runs that work
 * before the assertions read the views.
 */
package br.com.lanlelin.jaya.vagas.start

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.NoOpLogTree
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.VagasApplication
import br.com.lanlelin.jaya.vagas.datasource.model.UserData
import br.com.lanlelin.jaya.vagas.presentation.ui.base.AppVisibility
import br.com.lanlelin.jaya.vagas.presentation.ui.common.links.LinksActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchAutoCompleteFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.DashboardFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchPreferences
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import br.com.lanlelin.jaya.vagas.screens.later
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.FileStorage
import session.SessionManager
import timber.log.Timber
import java.time.Duration

/** Runs the main looper until the answers the test waits for have come (at most 10 s: the machine may be busy). */
internal fun AppTest.settleUntil(done: () -> Boolean) {
    // The deadline is wall-clock time, so the loop ends when done() turns true or after 10 000 ms,
    // settling 50 ms per pass; if the deadline comes first it returns silently and the caller's
    // next assertion reports the failure.
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) settle(50)
}

/** The app's start, and the main screen (tabs, tab history, back, badges, alerts). */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * The getter is evaluated on each access, so it always gives the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The launcher activity of the manifest, started with the intent the home screen sends. */
    private fun launch(): ActivityController<SessionActivity> {
        // The !! fails the test if the manifest has no launcher activity, and the assertion then
        // requires that launcher to be SessionActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SessionActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start, post-create, resume and visible;
        // settle() then runs what those steps posted before the test reads the screen.
        return Robolectric.buildActivity(SessionActivity::class.java, intent).setup().also { settle() }
    }

    private fun back(activity: SessionActivity) {
        // A down and an up event are sent so the activity sees a whole back press; settle(200)
        // lets the resulting toast, tab change or finish take effect.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle(200)
    }

    /**
     * Reads the notification text view that AHBottomNavigation keeps in each tab's view; both !!
     * fail the test if the tab or that view is missing, and an empty text is what the tests take
     * as no badge.
     */
    private fun badge(bar: AHBottomNavigation, tab: Int) =
        bar.getViewAtPosition(tab)!!.findViewById<TextView>(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification)!!.text.toString()

    private fun logInAs(cvCompleted: Boolean) {
        logIn()
        // The user is saved under its class name after logIn, so the activity launched next sees
        // this user with the chosen cvCompleted flag.
        KoinJavaComponent.get<FileStorage>(FileStorage::class.java)
            .save(UserData::class.java.name, UserData(id = 1, name = "ana.souza", token = USER_TOKEN, cvCompleted = cvCompleted))
    }

    /**
     * The cast fails the test when there is no latest dialog or when it is not an AlertDialog.
     */
    private fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun appStartsAndShowsTheGuestMenu() {
        assertTrue(app is VagasApplication)
        assertNotNull(GlobalContext.get().getOrNull<SessionManager>())
        assertTrue(Timber.forest().any { it is NoOpLogTree })
        // The private counter is read by reflection with getInt(null), which needs it to be
        // static; it is compared with its value before launch rather than with zero, so the check
        // holds whatever earlier tests in the process left there.
        val started = AppVisibility::class.java.getDeclaredField("startedActivities").apply { isAccessible = true }
        val before = started.getInt(null)
        val controller = launch()
        val activity = controller.get()
        assertEquals(before + 1, started.getInt(null))
        assertTrue(AppVisibility.isApplicationVisible())
        val menu = activity.menuFragment!!
        // A guest gets only the dashboard and search tabs, in that order, matching the fragments
        // at positions 0 and 1.
        assertEquals(listOf(R.string.bottom_bar_dashboard, R.string.bottom_bar_search), menu.bottomBar.items.map { it.label })
        assertEquals(2, menu.binding.bottomNavigationView.itemsCount)
        assertTrue(menu.getFragment(0) is DashboardFragment)
        assertTrue(menu.getFragment(1) is SearchAutoCompleteFragment)
        // A guest launch asks for no runtime permission, unlike the logged launch, which asks for
        // POST_NOTIFICATIONS.
        assertNull(shadowOf(activity).lastRequestedPermission)
        // Pausing and stopping the only started activity must bring the counter back to its value
        // before launch.
        controller.pause().stop()
        assertEquals(before, started.getInt(null))
    }

    @Test
    fun guestBackTwiceClosesTheApp() {
        val activity = launch().get()
        back(activity)
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.backToFinishAppWarningMessage), ShadowToast.getTextOfLatestToast())
        // the second back must come within 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001))
        back(activity)
        assertFalse(activity.isFinishing)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loggedMenuWalksTabsHistoryAndBadges() {
        logInAs(cvCompleted = true)
        // Set before launch, so the saved-search tab (index 2) starts with its dot badge, whose
        // text is a single space.
        SavedSearchPreferences.setHasNotifications(app, true)
        VagasApplication.recommendationNotifierHandler.updateList(emptyList())
        val activity = launch().get()
        val menu = activity.menuFragment!!
        val bar = menu.binding.bottomNavigationView
        // A logged user has 4 tabs against the guest's 2: 0 dashboard, 1 search, 2 saved searches,
        // 3 recommendations.
        assertEquals(4, bar.itemsCount)
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission!!.requestedPermissions.toList())
        // the stand-in recommends 3 jobs to user 1, all new to this start; a saved search has news
        settleUntil { badge(bar, 3).isNotEmpty() }
        assertEquals("3", badge(bar, 3))
        assertEquals(" ", badge(bar, 2))
        // Selecting the tabs in order builds the history 0 1 2 3, and opening recommendations
        // clears its count badge, which the next assertion checks.
        listOf(DashboardFragment::class, SearchAutoCompleteFragment::class, SavedSearchFragment::class, RecommendationsFragment::class)
            .forEachIndexed { i, page -> bar.setCurrentItem(i); settle(300); assertTrue(page.isInstance(menu.getFragment(i))) }
        assertEquals("", badge(bar, 3))
        // Tab 1 is already in the history, so this shows the history keeps repeats instead of
        // moving a tab to its end.
        bar.setCurrentItem(1)
        bar.setCurrentItem(3)
        // history 0 1 2 3 1 3: back walks it to the dashboard, where it closes the app
        for (tab in listOf(1, 3, 2, 1, 0)) {
            back(activity)
            assertEquals(tab, menu.getCurrentItem())
        }
        assertFalse(activity.isFinishing)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    /**
     * Recreated (a rotation, or the process brought back) right after the bar was hidden, the logged session shows
     * its menu again on the tab it was on; opening recommendations keeps the news of a saved search.
     */
    @Test
    fun loggedMenuSurvivesRecreation() {
        logInAs(cvCompleted = true)
        SavedSearchPreferences.setHasNotifications(app, true)
        val controller = launch()
        val menu = controller.get().menuFragment!!
        menu.binding.bottomNavigationView.setCurrentItem(3)
        settle()
        assertTrue(SavedSearchPreferences.hasNotifications(app))
        menu.hideBottomBar()
        // recreate destroys the activity and builds a new one from its saved state, so
        // controller.get() afterwards returns the new activity with a new menu fragment;
        // later(300) waits before that menu is read.
        controller.recreate()
        later(300)
        val restored = controller.get().menuFragment!!
        assertEquals(3, restored.getCurrentItem())
        assertTrue(restored.getParentCurrentFragment() is RecommendationsFragment)
    }

    @Test
    fun incompleteCurriculumAndRateAppAlerts() {
        logInAs(cvCompleted = false)
        var activity = launch().get()
        // Launching with cvCompleted false shows the incomplete-curriculum alert, whose positive
        // button starts LinksActivity, read from the next activity the shadow recorded.
        val curriculum = latestAlert()
        assertEquals(app.getString(R.string.alert_curriculum_incomplete_message), curriculum.findViewById<TextView>(android.R.id.message)!!.text)
        curriculum.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle(100)
        assertEquals(LinksActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        logInAs(cvCompleted = true)
        // With a launch count of 3 stored under rate_app, the first of the next two launches shows
        // no rate alert and the second does.
        app.getSharedPreferences("rate_app", Context.MODE_PRIVATE).edit().putInt("launch_count", 3).commit()
        // Clearing the dialog left by the curriculum alert means a null latest dialog after the
        // next launch shows that launch opened none.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
        activity = launch().get()
        val rate = latestAlert()
        assertEquals(app.getString(R.string.rate_app_message), rate.findViewById<TextView>(android.R.id.message)!!.text)
        rate.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle(100)
        // The positive button opens the store page: a VIEW intent whose data is the app_store_url
        // string filled in with this package name.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(app.getString(R.string.app_store_url, app.packageName), store.dataString)
    }
}
