package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.results

import android.content.SharedPreferences
import app.bridge.ErrorHandlingSingleObserver
import br.com.lanlelin.jaya.vagas.datasource.model.Filter
import br.com.lanlelin.jaya.vagas.domain.usingcases.FilterUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.RecentsUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import response.ErrorResponse
import responses.SearchResultsResponse
import session.SessionManager

/**
 * Pages through the jobs a search finds, for SearchResultsFragment.
 */
class ResultsPresenter(
    private val filterUseCase: FilterUseCase,
    @Suppress("unused") recentsUseCase: RecentsUseCase,
    @Suppress("unused") session: SessionManager,
    @Suppress("unused") sharedPreferences: SharedPreferences
) : SessionBasePresenter() {

    var resultsView: SearchResultsFragment? = null

    /**
     * The last page asked for; a failed request gives it back.
     */
    var page = 0
        private set
    var total = Int.MAX_VALUE
        private set
    var isLoading = false
        private set

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        resultsView = view as SearchResultsFragment
    }

    override fun detachView() {
        resultsView = null
        isLoading = false
        super.detachView()
    }

    /**
     * The first page, or the next one while the jobs shown are fewer than the total found.
     */
    fun searchJobs(filter: Filter, firstPage: Boolean, jobsShown: Int) {
        if (isLoading || (!firstPage && jobsShown >= total)) return
        isLoading = true
        val requestedPage = if (firstPage) 1 else page + 1
        addNewSingleDisposable(filterUseCase.searchJobs(filter, requestedPage)) {
            object : ErrorHandlingSingleObserver<Any>(resultsView, this, null) {
                override fun onSuccess(response: Any) {
                    isLoading = false
                    when (response) {
                        is SearchResultsResponse -> {
                            page = response.page
                            total = response.total
                            resultsView?.showJobs(response.jobs, response.total, response.page == 1)
                        }
                        is ErrorResponse -> {
                            handleFailedResponse(response)
                            resultsView?.showSearchFailed()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    isLoading = false
                    super.onError(e)
                    resultsView?.showSearchFailed()
                }
            }
        }
    }
}
