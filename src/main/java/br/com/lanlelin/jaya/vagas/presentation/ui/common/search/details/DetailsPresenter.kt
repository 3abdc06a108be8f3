package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.content.SharedPreferences
import app.bridge.ErrorHandlingSingleObserver
import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import br.com.lanlelin.jaya.vagas.domain.usingcases.DetailsUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import response.ErrorResponse
import responses.JobApplicationResponse
import session.FirebaseAnalyticsManager
import session.SessionManager

/**
 * A job's details and the application to it, for JobDetailsFragment.
 */
class DetailsPresenter(
    private val detailsUseCase: DetailsUseCase,
    private val session: SessionManager,
    @Suppress("unused") analyticsManager: FirebaseAnalyticsManager,
    @Suppress("unused") sharedPreferences: SharedPreferences
) : SessionBasePresenter() {

    var detailsView: JobDetailsFragment? = null

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        detailsView = view as JobDetailsFragment
    }

    override fun detachView() {
        detailsView = null
        super.detachView()
    }

    /**
     * Without the details the screen keeps what the job card already had.
     */
    fun getJobDetails(jobId: String) {
        addNewSingleDisposable(detailsUseCase.getJobDetails(jobId)) {
            object : ErrorHandlingSingleObserver<Any>(detailsView, this, null) {
                override fun onSuccess(response: Any) {
                    when (response) {
                        is JobDetails -> detailsView?.showJobDetails(response)
                        is ErrorResponse -> {
                            handleFailedResponse(response)
                            detailsView?.hideLoading()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    detailsView?.hideLoading()
                }
            }
        }
    }

    fun applyToJob(jobId: String) {
        addNewSingleDisposable(detailsUseCase.applyToJob(session.tokenAuthorization, jobId)) {
            object : ErrorHandlingSingleObserver<Any>(detailsView, this, null) {
                override fun onSuccess(response: Any) {
                    when (response) {
                        is JobApplicationResponse -> detailsView?.showJobApplication(response)
                        is ErrorResponse -> {
                            handleFailedResponse(response)
                            detailsView?.hideLoading()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    detailsView?.hideLoading()
                }
            }
        }
    }
}
