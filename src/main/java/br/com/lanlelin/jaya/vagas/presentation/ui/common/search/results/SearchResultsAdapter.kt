/*
 * Binds each Job to a JobCardViewHolder and passes it to onJobClick when its card is tapped. The
 * adapter keeps the list reference it is given, so its owner changes that list and calls notify
 * itself, as SearchResultsFragment does.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.JobCardBinding
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder.JobCardViewHolder
import session.FirebaseAnalyticsManager

/**
 * The job cards of a search; tapping one opens its details.
 */
class SearchResultsAdapter(
    private val jobs: List<Job>,
    private val context: Context,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val onJobClick: (Job) -> Unit
) : RecyclerView.Adapter<JobCardViewHolder>() {

    override fun getItemCount(): Int = jobs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobCardViewHolder =
        JobCardViewHolder(JobCardBinding.inflate(LayoutInflater.from(context), parent, false), context, firebaseAnalyticsManager)

    override fun onBindViewHolder(holder: JobCardViewHolder, position: Int) {
        val job = jobs[position]
        holder.bindView(job)
        // Set on every bind, so a recycled card opens the job it now shows.
        holder.itemView.setOnClickListener { onJobClick(job) }
    }
}
