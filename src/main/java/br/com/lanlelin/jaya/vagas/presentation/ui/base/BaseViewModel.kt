package br.com.lanlelin.jaya.vagas.presentation.ui.base

import androidx.lifecycle.ViewModel
import session.SessionManager

/**
 * Base of the view models, with the user's session.
 */
open class BaseViewModel(val sessionManager: SessionManager) : ViewModel()
