/*
 * Adapts the generic JobViewHolder to the similar-jobs item layout. bindView wraps the eleven card
 * views found inside the item's content area in a JobCardViewModel and hands it to the parent. It
 * then asks the parent to bind the job and the share callback. The view model is set first, and
 * only after that does the parent bind the job.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.content.Context

import app.binding.ItemSimilarJobsBinding
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder.JobCardViewModel
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder.JobViewHolder
import session.FirebaseAnalyticsManager

class SimilarJobCardViewHolder(
    private val itemSimilarJobsBinding: ItemSimilarJobsBinding,
    context: Context,
    firebaseAnalyticsManager: FirebaseAnalyticsManager
) : JobViewHolder(itemSimilarJobsBinding, context, firebaseAnalyticsManager) {

    fun bindView(itemJob: Job, onShareClick: () -> Unit) {
        // Every view passed here comes from itemSimilarJobContentArea, the nested card layout, not
        // from the item root.
        super.setViewModel(
            JobCardViewModel(
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardCompanyPicture,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardAlreadyApplied,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobCardPcdStatus,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardRole,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardCompany,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardHierarchy,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardLocalLayout,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardLocal,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardTimeLayout,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobcardTime,
                itemSimilarJobsBinding.itemSimilarJobContentArea.jobCardShareItem
            )
        )
        // The share callback is passed through unchanged.
        super.bindViewHolder(itemJob, onShareClick)
    }
}
