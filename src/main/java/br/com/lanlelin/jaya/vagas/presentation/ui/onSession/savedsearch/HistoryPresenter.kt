/*
 * Loads the user's saved searches and deletes one, handing each outcome to the attached
 * SavedSearchFragment. Both requests pass the session's authorization token to a use case and
 * subscribe through addNewSingleDisposable. The view is held only from onTakeView to detachView.
 * Every callback reaches the view through a safe call, so a reply arriving after detachView
 * changes nothing on screen.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.savedsearch

import app.bridge.ErrorHandlingSingleObserver
import br.com.lanlelin.jaya.vagas.datasource.model.SavedSearch
import br.com.lanlelin.jaya.vagas.domain.usingcases.DeleteUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.HistoryUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import response.ErrorResponse
import responses.SavedSearchResponse
import session.SessionManager

/**
 * The user's saved searches for SavedSearchFragment: the list, and the deletion of one.
 */
class HistoryPresenter(
    private val historyUseCase: HistoryUseCase,
    private val deleteUseCase: DeleteUseCase,
    private val session: SessionManager
) : SessionBasePresenter() {

    /**
     * Set by onTakeView and cleared by detachView; it is null while no fragment is attached.
     */
    private var savedSearchView: SavedSearchFragment? = null

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        // The cast throws for any view other than a SavedSearchFragment, so only that fragment can
        // take this presenter.
        savedSearchView = view as SavedSearchFragment
    }

    override fun detachView() {
        // Cleared before the base detach, so later callbacks find no view.
        savedSearchView = null
        super.detachView()
    }

    fun getSavedSearches() {
        addNewSingleDisposable(historyUseCase.getSavedSearches(session.tokenAuthorization)) {
            object : ErrorHandlingSingleObserver<Any>(savedSearchView, this, null) {
                override fun onSuccess(response: Any) {
                    // Any other response type shows the retry view instead of the list, an error
                    // body included.
                    if (response is SavedSearchResponse) savedSearchView?.showSavedSearches(response.savedSearches)
                    else savedSearchView?.showRetryView()
                }

                override fun onError(e: Throwable) {
                    savedSearchView?.showRetryView()
                }
            }
        }
    }

    /**
     * A refused deletion shows the error alert and gives the search back to the list.
     */
    fun deleteSavedSearch(savedSearch: SavedSearch) {
        addNewSingleDisposable(deleteUseCase.deleteSavedSearch(session.tokenAuthorization, savedSearch)) {
            object : ErrorHandlingSingleObserver<Any>(savedSearchView, this, null) {
                override fun onSuccess(response: Any) {
                    // A refused deletion arrives here as an ErrorResponse, not through onError. It
                    // is handled, and the row is given back to the list.
                    if (response is ErrorResponse) {
                        handleFailedResponse(response)
                        savedSearchView?.failedDeleteSavedSearch(savedSearch)
                    } else {
                        savedSearchView?.removeSavedSearch(savedSearch)
                    }
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs first, and then the row is restored
                    // as for a refused deletion.
                    super.onError(e)
                    savedSearchView?.failedDeleteSavedSearch(savedSearch)
                }
            }
        }
    }
}
