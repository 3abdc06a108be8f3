/*
 * Callbacks from a job list's cards and header into the list's owner; of these, JobCardViewHolder
 * calls only onItemClickListener, when a card is tapped.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.conventional.jobViewHolder

import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.datasource.model.SearchOrder

/**
 * The job list as its cards and header drive it.
 */
interface JobItemListener {
    fun addMoreItems(position: Int)

    fun hideFooterLoading(position: Int)

    fun loadInitialItems(position: Int)

    fun onItemClickListener(itemJob: Job)

    fun showFooterLoading()

    fun updateHeader(position: Int, searchOrder: SearchOrder)

    fun updateJobItem(job: Job)
}
