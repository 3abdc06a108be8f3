package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricStatus
import br.com.lanlelin.jaya.vagas.domain.repository.HistoryRepository
import io.reactivex.Single
import retrofit2.Response

class HistoryRepositoryImpl(private val networkApi: NetworkApi) : HistoryRepository {

    override fun getHistoricList(token: String, userId: Int, page: Int): Single<Response<HistoricByMonths>> =
        networkApi.getHistoricList(token, userId, page)

    override fun getHistoricStatus(token: String, historicId: Int): Single<Response<HistoricStatus>> =
        networkApi.getHistoricStatus(token, historicId)
}
