package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.UserRepository

class UserRepositoryImpl(private val networkApi: NetworkApi) : UserRepository
