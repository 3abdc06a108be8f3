/*
 * Pages through search results for SearchResultsFragment. It keeps the last page number and total
 * from each response, and isLoading blocks a second request while one runs. Results go to the
 * attached view, and a non-results response or an error makes the view show the failure.
 * detachView drops the view and clears isLoading.
 */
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
 * Pages through the jobs a search finds, one request at a time, for SearchResultsFragment.
 */
class ResultsPresenter(
    private val filterUseCase: FilterUseCase,
    @Suppress("UNUSED_PARAMETER") recentsUseCase: RecentsUseCase,
    @Suppress("UNUSED_PARAMETER") session: SessionManager,
    @Suppress("UNUSED_PARAMETER") sharedPreferences: SharedPreferences
) : SessionBasePresenter() {

    private var resultsView: SearchResultsFragment? = null
    private var page = 0
    var total = 0
        private set
    private var isLoading = false

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        // Any BaseView other than SearchResultsFragment throws ClassCastException here.
        resultsView = view as SearchResultsFragment
    }

    override fun detachView() {
        resultsView = null
        isLoading = false
        super.detachView()
    }

    /**
     * The first page, or the next one while fewer jobs than the total found are shown.
     */
    fun searchJobs(filter: Filter, firstPage: Boolean, jobsShown: Int) {
        // With total 45 and 45 jobs shown, a next-page call returns at once; a first-page call is
        // blocked only while loading.
        if (isLoading || (!firstPage && jobsShown >= total)) return
        isLoading = true
        // The first page asks for page 1; otherwise the page after the last answered one, e.g. 3
        // after page 2.
        addNewSingleDisposable(filterUseCase.searchJobs(filter, if (firstPage) 1 else page + 1)) {
            object : ErrorHandlingSingleObserver<Any>(resultsView, this, null) {
                override fun onSuccess(response: Any) {
                    isLoading = false
                    if (response is SearchResultsResponse) {
                        // total is public so a recreated view can show the count without a new
                        // request, and page 1 tells the view to clear its list.
                        page = response.page
                        total = response.total
                        resultsView?.showJobs(response.jobs, response.total, response.page == 1)
                    } else {
                        if (response is ErrorResponse) handleFailedResponse(response)
                        resultsView?.showSearchFailed()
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
