/*
 * Loads a job's details and sends the user's application to it for a JobDetailsFragment. Both
 * requests go through request(), which runs them with addNewSingleDisposable and sends an answer
 * of the expected kind to the fragment. An ErrorResponse or a failure goes to the shared error
 * handling, and the loading indicator is then hidden. detailsView is set by onTakeView and cleared
 * by detachView, so answers that arrive without a view reach nothing.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import android.content.SharedPreferences
import app.bridge.ErrorHandlingSingleObserver
import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import br.com.lanlelin.jaya.vagas.domain.usingcases.DetailsUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import io.reactivex.Single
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

    /**
     * Null while no view is attached; every use is a null-safe call.
     */
    var detailsView: JobDetailsFragment? = null

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        // Only a JobDetailsFragment can be attached: any other BaseView makes this cast throw
        // ClassCastException.
        detailsView = view as JobDetailsFragment
    }

    override fun detachView() {
        // The view reference is dropped first, then super.detachView disposes the requests still
        // running.
        detailsView = null
        super.detachView()
    }

    /**
     * Without the details the screen keeps what the job card already had.
     */
    fun getJobDetails(jobId: String) =
        request<JobDetails>(detailsUseCase.getJobDetails(jobId)) { detailsView?.showJobDetails(it) }

    /**
     * The application is sent with the session's authorization token, and the server's answer is
     * passed to the fragment.
     */
    fun applyToJob(jobId: String) =
        request<JobApplicationResponse>(detailsUseCase.applyToJob(session.tokenAuthorization, jobId)) {
            detailsView?.showJobApplication(it)
        }

    /** Shows the answer of the kind T; an error answer or a failure is handled as every request's, and ends the loading. */
    private inline fun <reified T> request(single: Single<Any>, crossinline show: (T) -> Unit) {
        // The provider runs once here, so each request gets its own observer bound to the current
        // detailsView.
        addNewSingleDisposable(single) {
            object : ErrorHandlingSingleObserver<Any>(detailsView, this, null) {
                override fun onSuccess(response: Any) {
                    // Because T is reified, the check against T happens at run time and comes
                    // before ErrorResponse. An answer that is neither is ignored, and the loading
                    // indicator stays as it was.
                    when (response) {
                        is T -> show(response)
                        is ErrorResponse -> {
                            handleFailedResponse(response)
                            detailsView?.hideLoading()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // The shared failure handling runs first, then the loading indicator is
                    // hidden.
                    super.onError(e)
                    detailsView?.hideLoading()
                }
            }
        }
    }
}
