package app.data

import app.network.NetworkApi
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.datasource.model.MatchCard
import br.com.lanlelin.jaya.vagas.domain.repository.DashboardRepository
import io.reactivex.Single
import retrofit2.Response

class DashboardRepositoryImpl(private val networkApi: NetworkApi) : DashboardRepository {

    override fun getRecommendations(token: String): Single<Response<List<Job>>> =
        networkApi.getRecommendations(token)

    override fun getMatchCard(token: String): Single<Response<MatchCard>> =
        networkApi.getMatchCard(token)
}
