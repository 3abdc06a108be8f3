package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

/**
 * The ways out of the registration to an account that already exists.
 */
interface NewRegisterView {
    fun goToLogin()

    fun goToRecoveryPassword()
}
