package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.LinksRepository
import session.SessionManager

class LinksRepositoryImpl(
    private val networkApi: NetworkApi,
    private val sessionManager: SessionManager
) : LinksRepository
