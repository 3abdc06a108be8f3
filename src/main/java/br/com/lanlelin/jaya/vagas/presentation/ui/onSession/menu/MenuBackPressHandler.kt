package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

/**
 * Back handling of the menu: first the current page, then the tab history.
 */
interface MenuBackPressHandler {
    fun hasNoBackStackOnNavigationList(): Boolean

    fun returnToPreviousFragment()

    fun onBackPressed(): Boolean
}
