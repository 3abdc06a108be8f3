package tabs

/**
 * The bottom bar's tab model, under the name this package's callers import.
 */
typealias MenuItemModel = navigationTab.MenuItemModel
