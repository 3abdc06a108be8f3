package navigationTab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.lanlelin.jaya.vagas.R

/**
 * The tabs of a user who is not logged in, in bar order: index is the tab's position and its
 * pager page.
 */
enum class GuestMenuTab(val index: Int, @StringRes val label: Int, @DrawableRes val icon: Int) {
    DASHBOARD_TAB(0, R.string.bottom_bar_dashboard, R.drawable.ic_tab_dashboard),
    SEARCH_TAB(1, R.string.bottom_bar_search, R.drawable.ic_tab_search);

    fun toMenuItem() = MenuItemModel(index, label, icon)

    companion object {
        /**
         * The tab at that position; an unknown position gives the first tab.
         */
        fun getByIndexValue(index: Int): GuestMenuTab = entries.firstOrNull { it.index == index } ?: DASHBOARD_TAB
    }
}
