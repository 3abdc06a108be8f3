/*
 * An androidx ViewModel with no state or methods of its own.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.login

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel()
