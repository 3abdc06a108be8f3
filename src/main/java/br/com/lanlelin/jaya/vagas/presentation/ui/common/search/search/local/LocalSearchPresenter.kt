package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

import br.com.lanlelin.jaya.vagas.domain.usingcases.FilterUseCase
import session.SessionManager

/**
 * The place search's presenter as the DI module builds it.
 */
class LocalSearchPresenter(
    private val filterUseCase: FilterUseCase,
    private val sessionManager: SessionManager
)
