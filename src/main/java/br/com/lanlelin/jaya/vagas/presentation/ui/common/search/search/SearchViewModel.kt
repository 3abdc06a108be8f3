package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import br.com.lanlelin.jaya.vagas.domain.usingcases.FilterUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.RecentsUseCase
import session.SessionManager

/**
 * The search's view model as the DI module builds it.
 */
class SearchViewModel(
    private val recentsUseCase: RecentsUseCase,
    private val filterUseCase: FilterUseCase,
    private val sessionManager: SessionManager
)
