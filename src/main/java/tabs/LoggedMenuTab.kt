package tabs

/**
 * The logged user's tabs, under the name this package's callers import.
 */
typealias LoggedMenuTab = navigationTab.LoggedMenuTab
