package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import br.com.lanlelin.jaya.vagas.datasource.model.Session
import org.koin.java.KoinJavaComponent
import session.FileStorage

object RegisterLambdas {
    /** Keeps the session of the registered user, where SessionManager reads it. */
    @JvmStatic
    fun onRegisterSession(session: Session): Any =
        KoinJavaComponent.get<FileStorage>(FileStorage::class.java).save(Session::class.java.name, session)
}
