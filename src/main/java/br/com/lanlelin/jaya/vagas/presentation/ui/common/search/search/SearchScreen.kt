package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

/**
 * A screen with a search box whose typed text it follows.
 */
interface SearchScreen {
    fun onSearchTextChanged(text: String)
}
