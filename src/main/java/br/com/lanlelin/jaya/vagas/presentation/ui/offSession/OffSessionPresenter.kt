/*
 * Keeps the SessionManager it is built with and defines no behaviour.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession

import session.SessionManager

class OffSessionPresenter(private val sessionManager: SessionManager)
