package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.RepositoryNotification

class RepositoryNotificationImpl(private val networkApi: NetworkApi) : RepositoryNotification
