package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch

/**
 * The saved-search screen as its list drives it.
 */
interface SavedSearchListener {
    fun deleteSavedSearch(savedSearch: SavedSearch)

    fun openSearchResults(position: Int)
}
