package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.card

import br.com.lanlelin.jaya.vagas.domain.usingcases.CardUseCase

/**
 * The historic card's presenter as the DI module builds it.
 */
class HistoricCardPresenter(private val cardUseCase: CardUseCase)
