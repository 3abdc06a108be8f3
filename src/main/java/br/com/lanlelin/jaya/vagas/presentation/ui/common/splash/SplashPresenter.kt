package br.com.lanlelin.jaya.vagas.presentation.ui.common.splash

import android.app.Activity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionActivity
import session.SessionManager

/**
 * Decides where the app goes on from the splash: the session screen, which serves both a logged
 * user and a guest.
 */
class SplashPresenter(@Suppress("unused") private val sessionManager: SessionManager) {

    fun nextScreen(): Class<out Activity> = SessionActivity::class.java
}
