/*
 * Keeps the AuthUseCase and SessionManager it is constructed with, and declares no methods.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.login

import br.com.lanlelin.jaya.vagas.domain.usingcases.AuthUseCase
import session.SessionManager

class LoginPresenterFactory(
    private val authUseCase: AuthUseCase,
    private val sessionManager: SessionManager
)
