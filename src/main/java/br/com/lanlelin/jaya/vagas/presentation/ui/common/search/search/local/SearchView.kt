package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

/**
 * A host that can bring the search screen forward.
 */
interface SearchView {
    fun gotoSearchView()
}
