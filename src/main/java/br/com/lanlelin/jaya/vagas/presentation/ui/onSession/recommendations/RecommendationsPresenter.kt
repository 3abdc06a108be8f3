/*
 * Keeps the recommended jobs read from the app-wide recommendationNotifierHandler and decides
 * whether to show that cached list or fetch new data. Attaching a view builds a
 * MatchCardSubscriber whose callbacks re-read the handler's list and route the result to the
 * view's list, empty or error state. onTakeView must run before any fetch, because the subscriber
 * only exists after it.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.recommendations

import br.com.lanlelin.jaya.vagas.VagasApplication
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.domain.subscribers.MatchCardSubscriber
import br.com.lanlelin.jaya.vagas.domain.usingcases.MatchCardUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import logging.Logger

class RecommendationsPresenter(
    private val matchUseCase: MatchCardUseCase
): SessionBasePresenter(), RecommendationsPresenterContract {

    private var view: RecommendationsListener? = null

    override fun onTakeView(view: BaseView) {
        super.onTakeView(view)
        // The attached view must implement RecommendationsListener, or this cast throws
        // ClassCastException.
        this.view = view as RecommendationsListener
        // Rebuilt on every attach, so the subscriber reports to the view that is current now.
        buildSubscriber()
    }

    override fun detachView() {
        view = null
        super.detachView()
    }

    var recommendationsList: List<Job> = mutableListOf()

    init {
        // Starts from the handler's list, so jobs already held there can be shown before any
        // request.
        recommendationsList = VagasApplication.recommendationNotifierHandler.getList()
        Logger.d("RecPresenter getRecommendations intial size: " + recommendationsList.size)
    }


    private lateinit var subscriber: MatchCardSubscriber

    private fun buildSubscriber() {
        // With no view attached, no subscriber is built and subscriber stays uninitialized.
        view?.let {
            subscriber = MatchCardSubscriber(
                view = it,
                context = context,
                sessionBasePresenter = this,
                sessionManager = sessionManager,
                matchUseCase = matchUseCase,
                callback = {
                    recommendationsList = VagasApplication.recommendationNotifierHandler.getList()
                    Logger.d("RecPresenter getRecommendations new size: " + recommendationsList.size)
                    if(recommendationsList.isEmpty()) {
                        Logger.d("RecPresenter getRecommendations empty list")
                        view?.showEmptyView()
                    } else {
                        Logger.d("RecPresenter getRecommendations not empty list")
                        view?.reloadRecycleData()
                    }
                },
                errorCallback = { errorBody ->
                    if(errorBody.statusCode == 404) view?.showEmptyView()
                    else view?.showErrorView()
                },
                failureCallback = { error ->
                    Logger.e("MyRecoomendationPresenter onError: " + error.hashCode() + ": " + error.cause + " - " + error.message)
                    view?.showErrorView()
                }
            )
        }
    }

    override fun getRecommendations(mustReloadData: Boolean) {
        recommendationsList = VagasApplication.recommendationNotifierHandler.getList()
        // Example: with 3 cached jobs and mustReloadData false, the view reloads from the cache
        // and no request is made. With an empty cache or mustReloadData true the subscriber
        // fetches, and that path throws UninitializedPropertyAccessException if onTakeView has not
        // run.
        if(recommendationsList.isEmpty().not() && mustReloadData.not()) view?.reloadRecycleData()
        else subscriber.callSubscriber()
    }
}
