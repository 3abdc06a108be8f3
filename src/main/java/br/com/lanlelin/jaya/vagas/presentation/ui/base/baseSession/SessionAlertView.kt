package br.com.lanlelin.jaya.vagas.presentation.ui.base.baseSession

/**
 * A view that can tell the user the session has expired (a 401 from the server).
 */
interface SessionAlertView {
    fun showSessionAlert()
}
