package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.tip

import br.com.lanlelin.jaya.vagas.domain.usingcases.TipUseCase

/**
 * The dashboard tips' presenter as the DI module builds it.
 */
class TipPresenter(private val tipUseCase: TipUseCase)
