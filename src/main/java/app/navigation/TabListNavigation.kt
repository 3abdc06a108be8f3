package app.navigation

import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import navigationTab.MenuItemModel

/**
 * The history of the tabs selected, which back walks through. Selecting the tab already on top
 * adds nothing.
 */
class TabListNavigation {
    private val tabList = mutableListOf<MenuItemModel>()

    fun addTabListNavigationItem(item: MenuItemModel) {
        if (tabList.lastOrNull()?.index != item.index) {
            tabList.add(item)
        }
    }

    fun isTabListNavigationIsSingle(): Boolean = tabList.size <= 1

    /**
     * The tab before the current one; with a single tab, that tab.
     */
    fun getPreviousTabItemNavigation(): MenuItemModel = tabList.getOrNull(tabList.size - 2) ?: tabList.first()

    /**
     * Drops the current tab from the history and selects the previous one, which is then on top.
     */
    fun backToLastTabListNavigationItem(previous: MenuItemModel, menuFragment: MenuFragment) {
        if (tabList.size > 1) {
            tabList.removeAt(tabList.lastIndex)
        }
        menuFragment.setCurrentTabItem(previous)
    }
}
