package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.NotificationRepository

class NotificationRepositoryImpl(private val networkApi: NetworkApi) : NotificationRepository
