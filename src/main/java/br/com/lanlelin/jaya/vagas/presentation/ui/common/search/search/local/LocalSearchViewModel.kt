package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

import androidx.lifecycle.ViewModel

/**
 * The place search's view model as the DI module builds it.
 */
class LocalSearchViewModel : ViewModel()
