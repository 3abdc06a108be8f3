/*
 * Lists saved searches and keeps per-item state that the view holders read and change through the
 * delegate interface. That state is an enabled flag and whether the delete panel is open. Deletion
 * runs in two phases. A request disables the item and asks the listener to delete it; afterwards
 * the item is either removed from the list or re-enabled on failure.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import app.binding.ItemSavedSearchBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch

class SavedSearchAdapter(
    private val savedSearches: ArrayList<SavedSearch> = arrayListOf(),
    private val delegate: SavedSearchListener,
    private val context: Context
): RecyclerView.Adapter<SavedSearchViewHolder>(), SavedSearchDelegate {

    override fun addSavedSearch(savedSearch: SavedSearch) {
        // New entries start enabled, so they can be deleted, and are appended at the end.
        savedSearch.isEnable = true
        savedSearches.add(savedSearch)
        notifyItemInserted(savedSearches.size - 1)
    }

    override fun failedDeleteSavedSearch(savedSearch: SavedSearch) {
        val index = savedSearches.indexOf(savedSearch)
        // Re-enabling lets the user request the deletion again; the lookup relies on SavedSearch
        // equality.
        savedSearches[index].isEnable = true
    }

    override fun fetchDeleteSavedSearch(position: Int) {
        // The isEnable check blocks a second delete request for the same item while one is
        // pending.
        if (position != RecyclerView.NO_POSITION && savedSearches[position].isEnable) {
            savedSearches[position].isEnable = false
            delegate.deleteSavedSearch(savedSearches[position])
        }
    }

    override fun getItemCount(): Int {
        return savedSearches.size
    }

    override fun onBindViewHolder(holder: SavedSearchViewHolder, position: Int) {
        holder.bindView(savedSearches[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SavedSearchViewHolder {
        val binding = ItemSavedSearchBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return SavedSearchViewHolder(binding, this@SavedSearchAdapter, context)
    }
    override fun openSearchResults(position: Int) {
        delegate.openSearchResults(position)
    }

    override fun removeSavedSearchFromList(savedSearch: SavedSearch) {
        // The removal is notified using the index taken while the item is still in the list.
        notifyItemRemoved(savedSearches.indexOf(savedSearch))
        savedSearches.remove(savedSearch)
    }

    override fun setDeleteContentIsShowing(deleteContentIsShowing: Boolean, position: Int) {
        // Stored in the model, so a rebound or recycled row can restore an open delete panel.
        savedSearches[position].deleteViewIsShowing = deleteContentIsShowing
    }

    override fun updateNotificationItem(savedSearch: SavedSearch) {
        notifyItemChanged(savedSearches.indexOf(savedSearch))
    }
}
