/*
 * Feeds a RecyclerView with one header row followed by the recommended jobs, so every adapter
 * position is one ahead of its index in the backing list. The header holder registers its count
 * view on this adapter when it is created. Binding the header then copies the current header
 * info's count text into that view. Job holders receive this adapter as their delegate, and item
 * clicks are forwarded to the screen listener to open job details.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.listAdapter

import analytics.RecommendationsAnalyticsEvents
import app.binding.JobCardBinding
import app.binding.ListHeaderBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.datasource.model.SearchOrder
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder.JobItemListener
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsListener
import session.FirebaseAnalyticsManager
import logging.Logger

class RecommendationsAdapter(
    private val recommendationsList: MutableList<Job>,
    private var headerInfo: RecommendationsHeader,
    val context: Context,
    val userId: Int?,
    val listener: RecommendationsListener,
    private val recommendationsAnalyticsEvents: RecommendationsAnalyticsEvents?,
    val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), JobItemListener {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Set by HeaderViewHolder when the header is created. Until then it is null, and binding the
     * header writes nothing.
     */
    internal var jobsHeaderCount: TextView? = null

    override fun addMoreItems(position: Int) {
    }

    override fun getItemCount(): Int {
        Logger.d("RecommendationsAdapter getItemCount: ${recommendationsList.size}")
        // The extra item is the header row, so an empty list still gives a count of 1 and shows
        // the header alone.
        return recommendationsList.size + 1
    }

    override fun getItemId(position: Int): Long {
        Logger.d("RecommendationsAdapter getItemId(Long) : $position")
        // The id is the position itself; for example, position 3 gives 3L.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is a job row.
        return if ( position == 0 ) TYPE_HEADER else TYPE_ITEM
    }

    override fun hideFooterLoading(position: Int) {
    }

    override fun loadInitialItems(position: Int) {
        Logger.d("RecommendationsAdapter loadInitialItems: $position")
        // Counts the header as well, so position 4 notifies 5 inserted rows, 0 to 4.
        notifyItemRangeInserted(0, position + 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Job rows read recommendationsList[position - 1] because of the header; position 1 binds
        // the first job.
        if ( holder.itemViewType == TYPE_HEADER ) {
            val jobListCount = headerInfo.jobListCount
            Logger.d("RecommendationsAdapter HEADER onBindViewHolder: ${jobListCount}")
            jobsHeaderCount?.text = jobListCount
        } else {
            (holder as RecommendationJobViewHolder).bindView(recommendationsList[position -1])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if ( viewType == TYPE_HEADER ) {
        val listHeaderBinding = ListHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        HeaderViewHolder(this, listHeaderBinding)
    } else {
        val binding = JobCardBinding.inflate(LayoutInflater.from(context), parent, false)
        RecommendationJobViewHolder(binding, context, userId, recommendationsAnalyticsEvents, firebaseAnalyticsManager)
            .also { holder ->
                Logger.d("RecommendationsAdapter onCreateViewHolder : ${holder.itemId}")
                // The holder is given this adapter, which implements JobItemListener.
                holder.setDelegateAdapter(this)
            }
    }

    override fun onItemClickListener(itemJob: Job) {
        // Item taps go to the screen's listener, which opens the job's details.
        listener.openJobDetails(itemJob)
    }

    override fun showFooterLoading() {
    }

    override fun updateHeader(position: Int, searchOrder: SearchOrder) {
    }

    override fun updateJobItem(job: Job) {
    }

    fun updateList(recommendationsList: List<Job>) {
        // Replaces the contents in place, so the list instance passed to the constructor stays the
        // one in use.
        this.recommendationsList.also {
            it.clear()
            it.addAll(recommendationsList)
        }
        // Rebinds every row, including the header, so a header stored earlier is shown as well.
        notifyDataSetChanged()
    }

    fun updateHeader(header: RecommendationsHeader) {
        // Only stores the header. The new count reaches the screen the next time position 0 is
        // bound, for example after updateList.
        this.headerInfo = header
    }

}
