package navigation

/**
 * The tab history, under the name this package's callers import; Koin holds one instance.
 */
typealias TabListNavigation = app.navigation.TabListNavigation
