/*
 * Callbacks the saved-search rows use to reach their list: add, remove and restore a search, open
 * its results, delete by position, and toggle a row's delete content.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch

/**
 * The saved-search list as its rows drive it.
 */
interface SavedSearchDelegate {
    fun addSavedSearch(savedSearch: SavedSearch)

    fun failedDeleteSavedSearch(savedSearch: SavedSearch)

    fun fetchDeleteSavedSearch(position: Int)

    fun openSearchResults(position: Int)

    fun removeSavedSearchFromList(savedSearch: SavedSearch)

    fun setDeleteContentIsShowing(deleteContentIsShowing: Boolean, position: Int)

    fun updateNotificationItem(savedSearch: SavedSearch)
}
