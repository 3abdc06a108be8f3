package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.domain.repository.AccountRepository

class AccountRepositoryImpl(private val networkApi: NetworkApi) : AccountRepository
