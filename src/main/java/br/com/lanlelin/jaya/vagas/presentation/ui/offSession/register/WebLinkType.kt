/*
 * Holds a links repository and a session manager given at construction; it declares no members
 * that use them.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import br.com.lanlelin.jaya.vagas.domain.repository.LinksRepository
import session.SessionManager

class WebLinkType(
    private val linksRepository: LinksRepository,
    private val sessionManager: SessionManager
)
