package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status

import app.bridge.ErrorHandlingSingleObserver
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricStatus
import br.com.lanlelin.jaya.vagas.domain.usingcases.StatusUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import response.ErrorResponse

/**
 * Loads the status of one application for HistoricStatusFragment.
 */
class StatusPresenter(private val statusUseCase: StatusUseCase) : SessionBasePresenter() {

    var statusView: HistoricStatusFragment? = null

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        statusView = view as HistoricStatusFragment
    }

    override fun detachView() {
        statusView = null
        super.detachView()
    }

    fun getHistoricStatus(historicId: Int) {
        addNewSingleDisposable(statusUseCase.getHistoricStatus(sessionManager.tokenAuthorization, historicId)) {
            StatusSubscriber(this)
        }
    }

    /**
     * A failed request leaves the screen with its empty view, after the usual error alert.
     */
    private class StatusSubscriber(private val presenter: StatusPresenter) :
        ErrorHandlingSingleObserver<Any>(presenter.statusView, presenter, null) {

        override fun onSuccess(response: Any) {
            when (response) {
                is HistoricStatus -> presenter.statusView?.showHistoricStatus(response)
                is ErrorResponse -> {
                    handleFailedResponse(response)
                    presenter.statusView?.showEmptyView()
                }
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.statusView?.showEmptyView()
        }
    }
}
