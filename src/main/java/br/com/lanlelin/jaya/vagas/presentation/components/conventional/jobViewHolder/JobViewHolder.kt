/*
 * Job card holder for any view binding: the caller supplies the card's views as a
 * JobCardViewModel, and the same bindJobCard that JobCardViewHolder uses fills them.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import session.FirebaseAnalyticsManager

/**
 * A job card whose views are given through setViewModel, which must come before bindViewHolder.
 */
open class JobViewHolder(
    binding: ViewBinding,
    private val context: Context,
    @Suppress("unused") private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until setViewModel is called; while it is null, bindViewHolder and
     * buildAlreadyAppliedView do nothing.
     */
    private var viewModel: JobCardViewModel? = null

    fun setViewModel(viewModel: JobCardViewModel) {
        this.viewModel = viewModel
    }

    fun bindViewHolder(job: Job, onShareClick: () -> Unit) {
        viewModel?.let { bindJobCard(it, job, context, onShareClick) }
    }

    fun buildAlreadyAppliedView(show: Boolean) {
        // GONE, unlike INVISIBLE, also frees the marker's space in the layout.
        viewModel?.alreadyApplied?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
