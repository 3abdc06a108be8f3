package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search

import br.com.lanlelin.jaya.vagas.domain.usingcases.FilterUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.RecentsUseCase

/**
 * The search core's presenter as the DI module builds it.
 */
class SearchPresenterCore(
    private val filterUseCase: FilterUseCase,
    private val recentsUseCase: RecentsUseCase
)
