package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match

import br.com.lanlelin.jaya.vagas.datasource.model.MatchCard
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView

/**
 * The dashboard's match card as its presenter drives it.
 */
interface MatchCardView : BaseView {
    fun buildMatchCard(matchCard: MatchCard)

    fun hideMatchCard()

    fun hideMatchCardLoading()
}
