package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import br.com.lanlelin.jaya.vagas.datasource.model.Session
import org.koin.java.KoinJavaComponent
import session.FileStorage

object NewRegisterLambdas {
    /** Keeps the session the new registration created, where SessionManager reads it. */
    @JvmStatic
    fun onSessionCreated(session: Session): Any =
        KoinJavaComponent.get<FileStorage>(FileStorage::class.java).save(Session::class.java.name, session)
}
