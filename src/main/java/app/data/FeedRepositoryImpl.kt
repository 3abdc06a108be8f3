package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.FeedRepository

class FeedRepositoryImpl(private val networkApi: NetworkApi) : FeedRepository
