package scratchdata

import app.bridge.NoOpBaseView
import br.com.lanlelin.jaya.vagas.AppTest
import br.com.lanlelin.jaya.vagas.VagasApplication
import br.com.lanlelin.jaya.vagas.datasource.model.*
import br.com.lanlelin.jaya.vagas.domain.usingcases.*
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list.HistoricListView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match.MatchCardPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match.MatchCardView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsListener
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations.RecommendationsPresenter
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import responses.*

@RunWith(RobolectricTestRunner::class)
class DataScratchTest : AppTest() {

    @Test
    fun presentersGetData() {
        logIn()
        val pages = mutableListOf<Pair<Int, Boolean>>()
        val historic = get<HistoricListPresenter>(HistoricListPresenter::class.java)
        historic.onTakeView(object : HistoricListView, BaseView by NoOpBaseView() {
            override fun setLoading(isLoading: Boolean) {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showFooterLoading() {}
            override fun hideFooterLoading() {}
            override fun updateHistoricList(historicList: List<HistoricByMonths.HistoricByMonthsItem>, isFirstPage: Boolean) {
                println("HIST " + historicList.map { it.title ?: it.historicItem!!.roleName })
                pages += historicList.size to isFirstPage
            }
        })
        historic.getHistoric(true)
        settle()
        historic.getHistoric(false)
        settle()
        historic.getHistoric(false)
        settle()
        println("PAGES $pages total=${historic.totalItems}")
        assertEquals(listOf(13 to true, 2 to false), pages)

        var built: MatchCard? = null
        val match = get<MatchCardPresenter>(MatchCardPresenter::class.java)
        match.onTakeView(object : MatchCardView, BaseView by NoOpBaseView() {
            override fun buildMatchCard(matchCard: MatchCard) { built = matchCard }
            override fun hideMatchCard() { println("HIDE") }
            override fun hideMatchCardLoading() {}
        }, MenuFragment())
        match.getMatchCard()
        settle(2500)
        println("MATCH ${built?.job?.id} ${built?.date} list=${VagasApplication.recommendationNotifyerHandler.getList().map { it.id }} need=${match.hasNeedUpdateMatch()}")
        assertEquals("1008", built?.job?.id)

        var reloaded = false
        val rec = get<RecommendationsPresenter>(RecommendationsPresenter::class.java)
        rec.onTakeView(object : RecommendationsListener, BaseView by NoOpBaseView() {
            override fun askForRecommendations() {}
            override fun openJobDetails(job: Job) {}
            override fun reloadRecycleData() { reloaded = true }
            override fun showEmptyView() { println("EMPTY") }
            override fun showErrorView() { println("ERROR") }
        })
        rec.getRecommendations(true)
        settle(2500)
        assertTrue(reloaded)
        assertEquals(3, rec.recommendationsList.size)

        val recents = get<RecentsUseCase>(RecentsUseCase::class.java)
        recents.addRecent("android").andThen(recents.addRecent("java")).andThen(recents.addRecent("android")).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("android", "java"), recents.getRecents().subscribeOn(Schedulers.io()).blockingGet())
        recents.clearRecents().subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(emptyList<String>(), recents.getRecents().subscribeOn(Schedulers.io()).blockingGet())

        val t = USER_TOKEN
        val details = get<DetailsUseCase>(DetailsUseCase::class.java).getJobDetails("1001").blockingGet() as JobDetails
        assertEquals(5, details.similarJobs.size)
        val saved = get<HistoryUseCase>(HistoryUseCase::class.java).getSavedSearches(t).blockingGet() as SavedSearchResponse
        assertEquals(3, saved.savedSearches.size)
        assertSame(saved.savedSearches[0], get<DeleteUseCase>(DeleteUseCase::class.java).deleteSavedSearch(t, saved.savedSearches[0]).blockingGet())
        val found = get<FilterUseCase>(FilterUseCase::class.java).searchJobs(Filter("java"), 1).blockingGet() as SearchResultsResponse
        assertEquals(1, found.total)
        val status = get<StatusUseCase>(StatusUseCase::class.java).getHistoricStatus(t, 1).blockingGet() as HistoricStatus
        assertEquals(2, status.statusList.size)
        val job = rec.recommendationsList[0]
        val parcel = android.os.Parcel.obtain(); job.writeToParcel(parcel, 0); parcel.setDataPosition(0)
        val back = Job.CREATOR.createFromParcel(parcel)
        assertEquals(job.getSalaryFormatted(), back.getSalaryFormatted()); assertEquals(job.recommendation, back.recommendation)
        println("SAL ${back.getSalaryFormatted()} ${back.id} ${back.positionsCount}")
    }
}
