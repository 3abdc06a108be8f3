/*
 * Handles the use case's result for one historic request and updates both presenter state and the
 * view. A thrown error and an ErrorResponse each hide both loaders and set nextPage back to
 * previousPage, so the same page is asked for again next time. A SuccessResponse stores the
 * server's total and page and passes a non-empty list to the view.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import app.bridge.ErrorHandlingSingleObserver
import response.ErrorResponse
import responses.SuccessResponse

class HistoricListSubscriber(private val presenter: HistoricListPresenter) :
    ErrorHandlingSingleObserver<Any>(presenter.historicListView, presenter, presenter) {

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        handleErrorResponse(throwable)

        presenter.historicListView?.hideLoading()
        presenter.historicListView?.hideFooterLoading()
        presenter.nextPage = presenter.previousPage
    }

    override fun onSuccess(response: Any) {
        super.onSuccess(response)

        if (response is SuccessResponse) {
            handleSuccessResponse(response)
        } else if (response is ErrorResponse) {
            presenter.nextPage = presenter.previousPage
            handleFailedResponse(response)
            presenter.historicListView?.hideLoading()
            presenter.historicListView?.hideFooterLoading()
        }
    }

    private fun handleSuccessResponse(response: SuccessResponse) {
        val historicList = response.historicList
        presenter.totalItems = response.total
        // Takes the page the server returned, so the next getNextPage increments from that page.
        presenter.nextPage = response.page
        presenter.historicListView?.hideLoading()
        presenter.historicListView?.hideFooterLoading()

        if (historicList.isNotEmpty()) {
            // The second argument flags whether the server page is the first one. An empty list
            // changes only the counters and loaders.
            presenter.historicListView?.updateHistoricList(response.historicList, response.page == HistoricListPresenter.FIRST_PAGE)
        }
    }

}
