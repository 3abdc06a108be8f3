package br.com.lanlelin.jaya.vagas.domain.subscribers

import android.content.Context
import br.com.lanlelin.jaya.vagas.VagasApplication
import br.com.lanlelin.jaya.vagas.domain.usingcases.MatchCardUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.IBaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import io.reactivex.observers.DisposableSingleObserver
import response.ErrorResponse
import responses.MatchSuccessResponse
import responses.RecommendationsResponse
import session.SessionManager

/**
 * Busca as vagas recomendadas ao usuário, guarda-as no recommendationNotifierHandler e então busca
 * a vaga do dia. O resultado vai a um dos três callbacks: callback com a vaga do dia, errorCallback
 * com a resposta de erro da API (404: não há vaga do dia) ou failureCallback com a falha da
 * requisição. As requisições rodam pelo presenter, que as descarta no detachView.
 */
class MatchCardSubscriber(
    val view: IBaseView,
    val context: Context,
    private val menuFragment: MenuFragment? = null,
    private val sessionBasePresenter: SessionBasePresenter,
    private val sessionManager: SessionManager,
    private val matchUseCase: MatchCardUseCase,
    private val callback: (MatchSuccessResponse) -> Unit,
    private val errorCallback: (ErrorResponse) -> Unit,
    private val failureCallback: (Throwable) -> Unit
) {

    fun callSubscriber() {
        sessionBasePresenter.addNewSingleDisposable(
            matchUseCase.getRecommendations(sessionManager.tokenAuthorization)
        ) { RecommendationsObserver() }
    }

    private inner class RecommendationsObserver : DisposableSingleObserver<Any>() {
        override fun onSuccess(response: Any) {
            when (response) {
                is RecommendationsResponse -> {
                    val recommendationNotifierHandler = VagasApplication.recommendationNotifierHandler
                    val previousIds = recommendationNotifierHandler.getList().map { it.id }
                    recommendationNotifierHandler.updateList(response.jobs)
                    // As vagas que a lista anterior não tinha aparecem no ícone da aba.
                    val newJobs = response.jobs.count { it.id !in previousIds }
                    if (newJobs > 0) {
                        menuFragment?.updateRecommendationsIconNotification(newJobs.toString())
                    }
                    sessionBasePresenter.addNewSingleDisposable(
                        matchUseCase.getMatchCard(sessionManager.tokenAuthorization)
                    ) { MatchObserver() }
                }
                is ErrorResponse -> errorCallback(response)
            }
        }

        override fun onError(e: Throwable) {
            failureCallback(e)
        }
    }

    private inner class MatchObserver : DisposableSingleObserver<Any>() {
        override fun onSuccess(response: Any) {
            when (response) {
                is MatchSuccessResponse -> callback(response)
                is ErrorResponse -> errorCallback(response)
            }
        }

        override fun onError(e: Throwable) {
            failureCallback(e)
        }
    }
}
