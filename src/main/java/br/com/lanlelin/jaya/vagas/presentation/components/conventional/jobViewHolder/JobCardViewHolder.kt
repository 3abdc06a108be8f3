/*
 * Shows one job on a RecyclerView card. The binding's content-area views are wrapped once in a
 * JobCardViewModel when the holder is built, and each bindView fills them through bindJobCard,
 * which JobViewHolder shares. A tap on the card goes to whichever JobItemListener was set last.
 * That listener is read at tap time, so setDelegateAdapter may come before or after bindView.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.JobCardBinding
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import session.FirebaseAnalyticsManager

/**
 * A job card of a list: tapping it hands the job to the list's JobItemListener.
 */
open class JobCardViewHolder(
    binding: JobCardBinding,
    private val context: Context,
    @Suppress("unused") private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : RecyclerView.ViewHolder(binding.root) {

    private val viewModel = with(binding.itemSearchContentArea) {
        JobCardViewModel(
            jobcardCompanyPicture,
            jobcardAlreadyApplied,
            jobCardPcdStatus,
            jobcardRole,
            jobcardCompany,
            jobcardHierarchy,
            jobcardLocalLayout,
            jobcardLocal,
            jobcardTimeLayout,
            jobcardTime,
            jobCardShareItem
        )
    }
    private var delegateAdapter: JobItemListener? = null

    fun setDelegateAdapter(delegateAdapter: JobItemListener) {
        this.delegateAdapter = delegateAdapter
    }

    open fun bindView(itemJob: Job, onShareClick: () -> Unit = {}) {
        bindJobCard(viewModel, itemJob, context, onShareClick)
        // The click listener is replaced on every bind, so a recycled holder reports the job it
        // now shows; with no listener set, the tap is dropped.
        itemView.setOnClickListener { delegateAdapter?.onItemClickListener(itemJob) }
    }
}
