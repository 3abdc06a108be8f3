/*
 * Builds the menu's pager adapter from the tab enum that matches the session. Entries are sorted
 * by their index, and each entry is mapped to a lambda that creates that tab's fragment. As a
 * result, pager position N holds the tab with the N-th smallest index, and a fragment exists only
 * once MenuPagerAdapter invokes its lambda.
 */
package adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.SearchAutoCompleteFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.DashboardFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch.SavedSearchFragment
import navigationTab.GuestMenuTab
import navigationTab.LoggedMenuTab

object MenuPagerAdapterFactory {

    /**
     * One page per tab of the logged user's or the guest's bar, in tab order.
     */
    @Suppress("UNUSED_PARAMETER")
    fun pagerAdapter(withLoggedUser: Boolean, context: Context, fm: FragmentManager, lifecycle: Lifecycle): MenuPagerAdapter {
        val pages: List<() -> Fragment> = if (withLoggedUser) {
            // The when is the lambda's value, so it must cover every entry, and adding a tab to
            // the enum requires a branch here.
            LoggedMenuTab.entries.sortedBy { it.index }.map<LoggedMenuTab, () -> Fragment> { tab ->
                when (tab) {
                    // The outer braces are the branch block and the inner ones the lambda, so a
                    // new fragment is built each time the lambda runs, not here.
                    LoggedMenuTab.DASHBOARD_TAB -> { { DashboardFragment() } }
                    LoggedMenuTab.SEARCH_TAB -> { { SearchAutoCompleteFragment() } }
                    LoggedMenuTab.SAVED_SEARCH_TAB -> { { SavedSearchFragment() } }
                    LoggedMenuTab.RECOMMENDATIONS_TAB -> { { RecommendationsFragment() } }
                }
            }
        } else {
            GuestMenuTab.entries.sortedBy { it.index }.map<GuestMenuTab, () -> Fragment> { tab ->
                when (tab) {
                    GuestMenuTab.DASHBOARD_TAB -> { { DashboardFragment() } }
                    GuestMenuTab.SEARCH_TAB -> { { SearchAutoCompleteFragment() } }
                }
            }
        }
        return MenuPagerAdapter(fm, lifecycle, pages)
    }
}
