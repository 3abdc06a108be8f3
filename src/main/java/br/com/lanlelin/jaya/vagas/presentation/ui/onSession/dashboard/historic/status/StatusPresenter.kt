/*
 * Holds the HistoricStatusFragment taken from onTakeView. getHistoricStatus sends the session
 * token and the id through StatusUseCase and registers the resulting single with
 * addNewSingleDisposable. Its observer sorts each answer into a status, an error response or
 * anything else. Every callback goes through the nullable statusView, so nothing reaches the
 * fragment after detachView.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status

import app.bridge.ErrorHandlingSingleObserver
import br.com.lanlelin.jaya.vagas.datasource.model.HistoricStatus
import br.com.lanlelin.jaya.vagas.domain.usingcases.StatusUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import response.ErrorResponse

/**
 * Loads one application's status for HistoricStatusFragment; a failure leaves its empty view.
 */
class StatusPresenter(private val statusUseCase: StatusUseCase) : SessionBasePresenter() {

    private var statusView: HistoricStatusFragment? = null

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        // Only a HistoricStatusFragment may be attached; any other BaseView makes this cast throw.
        statusView = view as HistoricStatusFragment
    }

    override fun detachView() {
        // Cleared before the base detach, so a late answer finds no view.
        statusView = null
        super.detachView()
    }

    fun getHistoricStatus(historicId: Int) {
        // The token comes from the inherited sessionManager each time a request is made.
        addNewSingleDisposable(statusUseCase.getHistoricStatus(sessionManager.tokenAuthorization, historicId)) {
            object : ErrorHandlingSingleObserver<Any>(statusView, this, null) {
                override fun onSuccess(response: Any) {
                    // A HistoricStatus is shown. An ErrorResponse is first passed to
                    // handleFailedResponse. Every other answer ends on the empty view.
                    if (response is HistoricStatus) {
                        statusView?.showHistoricStatus(response)
                    } else {
                        if (response is ErrorResponse) handleFailedResponse(response)
                        statusView?.showEmptyView()
                    }
                }

                override fun onError(e: Throwable) {
                    // The base observer handles the error first; then the screen leaves its
                    // progress view for the empty one.
                    super.onError(e)
                    statusView?.showEmptyView()
                }
            }
        }
    }
}
