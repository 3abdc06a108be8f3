package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.listAdapter

import android.content.Context
import br.com.lanlelin.jaya.vagas.R

/**
 * The text of the list's header: how many jobs are recommended.
 */
class RecommendationsHeader(count: Int, context: Context) {
    val jobListCount: String = context.resources.getQuantityString(R.plurals.recommendations_jobs_count, count, count)
}
