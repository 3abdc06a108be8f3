/*
 * Renders one saved search row with a coloured description, a filter icon and a count of new
 * results. The row switches between its normal view and a delete panel. A tap opens the search, a
 * long press shows the delete panel, and the delete button asks the delegate to delete by adapter
 * position. Each show or hide of the panel is reported back to the delegate, so the adapter can
 * restore that state when the row is bound again.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import app.binding.ItemSavedSearchBinding
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.HomeOfficeFilterHelper

class SavedSearchViewHolder(
    val binding: ItemSavedSearchBinding,
    private val delegate: SavedSearchDelegate,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    private val savedSearchItemView = binding.savedSearchItemView
    private val deleteButton = binding.savedSearchDeleteButton
    private val deleteContent = binding.savedSearchDeleteLayout
    private val filterView = binding.savedSearchFilterImage
    private val itemDescription = binding.savedSearchDescription
    private val notificationsCount = binding.savedSearchNotificationsCount

    /**
     * Ignores taps that arrive while the holder has no adapter position.
     */
    private val openSavedSearchListener = View.OnClickListener {
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            delegate.openSearchResults(bindingAdapterPosition)
        }
    }

    private val openDeleteContentListener = View.OnLongClickListener {
        // Returning true consumes the long press.
        showDeleteContent(); return@OnLongClickListener true
    }

    private val deleteSavedSearchListener = View.OnClickListener {
        // No position check is done here, because the adapter's fetchDeleteSavedSearch rejects
        // NO_POSITION itself.
        delegate.fetchDeleteSavedSearch(
            absoluteAdapterPosition
        )
    }

    private val hideDeleteContentViewListener = View.OnClickListener { hideDeleteContent() }

    fun bindView(savedSearch: SavedSearch) {
        // Parentheses are stripped from both parts of the formatted pair; for example, "(abc)"
        // becomes "abc".
        val primary = savedSearch.savedSearchFormatted().first.replace("(", "").replace(")", "")
        val secondary = savedSearch.savedSearchFormatted().second.replace("(", "").replace(")", "")
        // If both parts are empty, the text falls back to the home-office label from locals, or to
        // an empty string. If secondary is present, primary and the separator take the title
        // colour and the rest takes the subtitle colour. For example, "Dev" and "SP" give "Dev,
        // SP", with title 0..5 and subtitle 5..7. Otherwise primary alone takes the title colour.
        val descriptionFormatted: SpannableString = when {
            (primary.isEmpty() && secondary.isEmpty()) -> itemSavedIsASuggestion(savedSearch)?.let {
                SpannableString(it)
            } ?: SpannableString("")
            (secondary.isNotEmpty()) -> {
                SpannableString("$primary, $secondary").apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.savedSearchTitleColor)
                        ), 0, primary.length + ", ".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context, R.color.savedSearchSubtitleColor
                            )
                        ),
                        primary.length + ", ".length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            else -> {
                SpannableString(primary).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.savedSearchTitleColor)
                        ), 0, primary.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // Listeners are set on every bind because the holder may be recycled for another row. The
        // description gets the same handlers, so taps on the text act like taps on the row.
        savedSearchItemView.setOnClickListener(openSavedSearchListener)
        savedSearchItemView.setOnLongClickListener(openDeleteContentListener)
        deleteButton.setOnClickListener(deleteSavedSearchListener)
        deleteContent.setOnClickListener(hideDeleteContentViewListener)
        itemDescription.apply {
            text = descriptionFormatted
            setOnClickListener(openSavedSearchListener)
            setOnLongClickListener(openDeleteContentListener)
        }

        // The filter icon shows only when the search has filters.
        filterView.visibility = if (savedSearch.filters.isEmpty()) View.GONE else View.VISIBLE

        // The count badge is hidden when there is no formatted count.
        if (savedSearch.newestFormatted.isEmpty()) {
            notificationsCount.visibility = View.GONE
        } else {
            notificationsCount.visibility = View.VISIBLE
            notificationsCount.text = savedSearch.newestFormatted
        }

        // Restores the panel state saved in the model, since a recycled holder may still show the
        // previous row's panel.
        if (savedSearch.deleteViewIsShowing) {
            showDeleteContent()
        } else {
            hideDeleteContent()
        }
    }

    /**
     * Also called from bindView, where it writes back the value just read from the model.
     */
    private fun hideDeleteContent() {
        deleteContent.visibility = View.GONE
        savedSearchItemView.visibility = View.VISIBLE
        // The state is reported only while the holder is bound to a position.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            delegate.setDeleteContentIsShowing(false, bindingAdapterPosition)
        }
    }

    /**
     * Null when the search has no locals; otherwise it is the label that HomeOfficeFilterHelper
     * returns for them.
     */
    private fun itemSavedIsASuggestion(savedSearch: SavedSearch): String? {
        return savedSearch.locals?.let {
            HomeOfficeFilterHelper.getHomeOfficeFilterItem(it, context)
        }
    }

    private fun showDeleteContent() {
        deleteContent.visibility = View.VISIBLE
        savedSearchItemView.visibility = View.GONE
        // Writes the open state into the list model through the adapter, so it survives rebinding.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            delegate.setDeleteContentIsShowing(true, bindingAdapterPosition)
        }
    }

}
