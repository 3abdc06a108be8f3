package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations

import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView

/**
 * The recommendations screen as its presenter and list drive it.
 */
interface RecommendationsListener : BaseView {
    fun askForRecommendations()

    fun openJobDetails(job: Job)

    fun reloadRecycleData()

    fun showEmptyView()

    fun showErrorView()
}
