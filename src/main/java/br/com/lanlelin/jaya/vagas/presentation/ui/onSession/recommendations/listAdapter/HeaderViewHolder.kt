/*
 * Builds the header row of the recommendations list; the adapter, not this holder, fills in its
 * job count.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.listAdapter

import app.binding.ListHeaderBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(
    private val adapter: RecommendationsAdapter,
    val binding: ListHeaderBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    private val orderSpinner = binding.searchResultsOrderSpinner

    private val contentArea = binding.headerOrderContent

    init {
        // Registers the count view with the adapter, which writes the header's count text into it
        // each time position 0 is bound.
        adapter.jobsHeaderCount = binding.searchResultsJobsCount
        // Keeps the side padding, sets the top padding to 0 and the bottom padding to 20 pixels.
        with(contentArea) { setPadding(paddingStart,0, paddingEnd, 20 ) }
        orderSpinner.visibility = View.GONE
    }

}
