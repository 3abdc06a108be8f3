package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.ApiRepository

class ApiRepositoryImpl(private val networkApi: NetworkApi) : ApiRepository
