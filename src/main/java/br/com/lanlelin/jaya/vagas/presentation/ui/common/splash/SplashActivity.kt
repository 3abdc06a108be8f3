package br.com.lanlelin.jaya.vagas.presentation.ui.common.splash

import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity

/**
 * The start screen when the session starts again: it leads on to the screen its presenter (from
 * this activity's Koin scope) chooses.
 */
class SplashActivity : ScopeActivity() {

    private val presenter: SplashPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, presenter.nextScreen())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
