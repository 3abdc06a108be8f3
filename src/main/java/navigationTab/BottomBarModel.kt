package navigationTab

/**
 * The tabs shown in the bottom bar, and the model of each named tab for a logged user or a guest.
 * A tab a guest does not have gives the logged user's tab.
 */
class BottomBarModel {
    val items: MutableList<MenuItemModel> = mutableListOf()

    fun getDashboardItemTab(isLogged: Boolean): MenuItemModel =
        if (isLogged) LoggedMenuTab.DASHBOARD_TAB.toMenuItem() else GuestMenuTab.DASHBOARD_TAB.toMenuItem()

    fun getSearchTabItem(isLogged: Boolean): MenuItemModel =
        if (isLogged) LoggedMenuTab.SEARCH_TAB.toMenuItem() else GuestMenuTab.SEARCH_TAB.toMenuItem()

    @Suppress("UNUSED_PARAMETER")
    fun getSavedSearchTabItem(isLogged: Boolean): MenuItemModel = LoggedMenuTab.SAVED_SEARCH_TAB.toMenuItem()

    @Suppress("UNUSED_PARAMETER")
    fun getRecommendationsItemTab(isLogged: Boolean): MenuItemModel = LoggedMenuTab.RECOMMENDATIONS_TAB.toMenuItem()
}
