/*
 * Holds the auth, profile and session dependencies passed to its constructor, and declares no
 * methods or behaviour of its own.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import br.com.lanlelin.jaya.vagas.domain.usingcases.AuthUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.ProfileUseCase
import session.SessionManager

class OnboardingPresenter(
    private val authUseCase: AuthUseCase,
    private val profileUseCase: ProfileUseCase,
    private val sessionManager: SessionManager
)
