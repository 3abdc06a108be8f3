package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.tutorial

import br.com.lanlelin.jaya.vagas.datasource.model.Session
import logging.Logger
import org.koin.java.KoinJavaComponent
import session.FileStorage

object TutorialLambdas {
    /** Keeps the session loaded while the tutorial shows, where SessionManager reads it. */
    @JvmStatic
    fun onSessionLoaded(session: Session): Any =
        KoinJavaComponent.get<FileStorage>(FileStorage::class.java).save(Session::class.java.name, session)

    @JvmStatic
    fun onSessionError(error: Throwable): Any {
        Logger.e("Erro ao carregar a sessão: ${error.message}")
        return Unit
    }
}
