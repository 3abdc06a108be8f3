package navigationTab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.lanlelin.jaya.vagas.R

/**
 * The tabs of a logged user, in bar order: index is the tab's position and its pager page.
 */
enum class LoggedMenuTab(val index: Int, @StringRes val label: Int, @DrawableRes val icon: Int) {
    DASHBOARD_TAB(0, R.string.bottom_bar_dashboard, R.drawable.ic_tab_dashboard),
    SEARCH_TAB(1, R.string.bottom_bar_search, R.drawable.ic_tab_search),
    SAVED_SEARCH_TAB(2, R.string.bottom_bar_saved_search, R.drawable.ic_tab_saved_search),
    RECOMMENDATIONS_TAB(3, R.string.bottom_bar_recommendations, R.drawable.recommendation_tab_item_nav);

    fun toMenuItem() = MenuItemModel(index, label, icon)
}
