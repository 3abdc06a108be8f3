/*
 * Loads the historic list page by page, using nextPage, previousPage, totalItems and the
 * accumulated list to decide whether more pages exist and which loader to show. getHistoric builds
 * a HistoricListRequest for the session user and hands the use case's Single to a
 * HistoricListSubscriber, which writes totals and page numbers back into this presenter.
 * createUpdateObserver listens on the RxBus so that a job application success reloads from the
 * first page. detachView rolls nextPage back and disposes both subscriptions. onRetry reissues a
 * request after the connection alert.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import br.com.lanlelin.jaya.vagas.datasource.model.HistoricByMonths
import br.com.lanlelin.jaya.vagas.datasource.model.ObserverTypes
import br.com.lanlelin.jaya.vagas.domain.usingcases.HistoricListUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.base.RxBusPresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.common.alerts.base.AlertCallback
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
import io.reactivex.disposables.Disposable
import org.koin.java.KoinJavaComponent.inject
import requests.HistoricListRequest

class HistoricListPresenter(private val historicListUseCase: HistoricListUseCase) :
    SessionBasePresenter(), AlertCallback {

    companion object {
        const val FIRST_PAGE = 1
        /**
         * Large start value so hasMorePage is true before the first response sets the real total.
         */
        const val INITIAL_TOTAL_ITEMS = 99999
    }

    var nextPage: Int = FIRST_PAGE
    private var historicListSubscriber: HistoricListSubscriber? = null
    private var updateHistoricListBus: Disposable? = null
    var totalItems: Int = INITIAL_TOTAL_ITEMS
    /**
     * hasMorePage counts rows in this list. While it is empty and totalItems is at its start
     * value, more pages are assumed.
     */
    var historicAllList: List<HistoricByMonths.HistoricByMonthsItem> = emptyList()

    private val rxBusPresenter: RxBusPresenter by inject(RxBusPresenter::class.java)
    var historicListView: HistoricListView? = null
    var previousPage = FIRST_PAGE
    private val alertFailedConnectionCallback = FailedConnectionAlertCallback(this)

    // Only row items count towards the total reported by the server
    private fun hasMorePage(): Boolean {
        // For example, 20 rows plus 3 sections against a total of 20 gives false, because sections
        // are not counted.
        return (historicAllList.filter { it.type == HistoricListViewType.ROW_TYPE }.size < totalItems)
    }

    fun createUpdateObserver() {
        updateHistoricListBus = rxBusPresenter.executeRxBusObserver {
            if (it.type == ObserverTypes.JOB_APPLICATION_SUCCESS) {
                this@HistoricListPresenter.getHistoric(true)
            }
        }
    }

    fun detach() {
        historicListView = null
        detachView()
    }

    override fun detachView() {
        // Restores the page from before the last request, since disposing the subscriber drops any
        // response that would have set it.
        nextPage = previousPage
        historicListSubscriber?.dispose()
        updateHistoricListBus?.dispose()
        super.detachView()
    }

    fun getHistoric(refresh: Boolean) {
        // refresh skips the hasMorePage check, so the first page can always be reloaded.
        if (hasMorePage() || refresh) {
            if (netConnection.isThereInternetConnection()) {
                // The old page is saved first so that a failure or a detach can restore it.
                previousPage = nextPage
                nextPage = getNextPage(refresh)
                historicListView?.setLoading(true)

                // A refresh goes to page 1 and shows the full-screen loader. A non-refresh from
                // page 2 asks for page 3 and shows the footer loader.
                if(nextPage == FIRST_PAGE){
                    historicListView?.showLoading()
                }else{
                    historicListView?.showFooterLoading()
                }

                // With no user, the request is sent with id 0.
                HistoricListRequest(
                    sessionManager.tokenAuthorization,
                    sessionManager.getUser()?.id ?: 0,
                    nextPage
                ).let { request ->
                    if (historicListSubscriber == null || historicListSubscriber!!.isDisposed)
                        // The subscriber is recreated only if it is absent or disposed, because
                        // detachView disposes it.
                        historicListSubscriber = HistoricListSubscriber(this)

                    addNewSingleDisposable(
                        historicListUseCase.getHistoricList(request),
                        { historicListSubscriber!! }
                    )
                }
            } else {
                // Without a connection, no request is made and the page counters stay unchanged.
                historicListView?.showAlert(
                    alertFailedConnectionCallback,
                    AlertMessages.ERROR_CONNECTION
                )
            }
        }
    }

    override fun onRetry() {
        // When the saved page is the first or lower, retry acts as a refresh. Otherwise it asks
        // for nextPage + 1.
        getHistoric(previousPage <= FIRST_PAGE)
    }

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        historicListView = view as HistoricListView
    }

    /**
     * Example: nextPage 2 without refresh gives 3, and any refresh gives FIRST_PAGE.
     */
    private fun getNextPage(refresh: Boolean) = if(!refresh) nextPage+1 else FIRST_PAGE
}
