/*
 * Binds one recommended job card by rebuilding the job from a subset of its fields and handing the
 * copy to the shared job card holder for display. The share action reports an analytics event that
 * carries the original job id and an element mapped from the user id and the rebuilt job.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.listAdapter

import analytics.RecommendationsAnalyticsEvents
import mapper.CustomElementMapper
import app.binding.JobCardBinding
import android.content.Context
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder.JobCardViewHolder
import session.FirebaseAnalyticsManager

class RecommendationJobViewHolder(
    itemJobCardBinding: JobCardBinding,
    context: Context,
    val userId: Int?,
    private val recommendationsAnalyticsEvents: RecommendationsAnalyticsEvents?,
    firebaseAnalyticsManager: FirebaseAnalyticsManager
): JobCardViewHolder(itemJobCardBinding, context, firebaseAnalyticsManager) {

    override fun bindView(itemJob: Job, onShareClick: () -> Unit) {
        // The card is bound from a copy of the job with the fields below; the others take the
        // constructor's defaults.
        val job = Job(
            id = itemJob.id,
            role = itemJob.role,
            company = itemJob.company,
            _hierarchy = itemJob._hierarchy,
            _local = itemJob.getLocal(),
            localDescription = itemJob.localDescription,
            dtCreated = itemJob.dtCreated,
            isPcd = itemJob.isPcd,
            hiringType = itemJob.hiringType,
            isCandidated = itemJob.isCandidated,
            _pictureCompanyUrl = itemJob.getPictureCompanyUrl(),
            positionsCount = itemJob.positionsCount,
            source = itemJob.source
        )
        // The share callback goes through the optional analytics events. When they are null, this
        // lambda makes no analytics call.
        super.bindView(job) {
            recommendationsAnalyticsEvents?.onShareItemClick(
                itemJob.id,
                job = CustomElementMapper.jobToCustomElement(userId, job)
            )
        }
    }

}
