/*
 * Shows a match card on the dashboard. onTakeView stores the view and builds a subscriber wired to
 * the three handlers below; getMatchCard then calls fetchMatchCard on the IO dispatcher. On
 * success the match is persisted and kept in matchData, a once-per-day analytics event is sent,
 * and the card is built; on failure the card is hidden. onTakeView must run before getMatchCard,
 * and detachView cancels the scope, so coroutines launched in it afterwards do not run.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.match

import android.content.SharedPreferences
import br.com.lanlelin.jaya.vagas.VagasApplication
import br.com.lanlelin.jaya.vagas.datasource.model.MatchCard
import br.com.lanlelin.jaya.vagas.domain.subscribers.MatchCardSubscriber
import br.com.lanlelin.jaya.vagas.domain.usingcases.MatchCardUseCase
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.base.IBaseView
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu.MenuFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import response.ErrorResponse
import responses.MatchSuccessResponse
import utils.DateUtils
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MatchCardPresenter(
    private val matchCardUseCase: MatchCardUseCase,
    private val sharedPreferences: SharedPreferences
) : SessionBasePresenter() {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; getMatchCard overrides
     * the Main dispatcher with IO for each fetch.
     */
    private val presenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    var cardView: MatchCardView? = null
    var matchData: MatchCard? = null
    lateinit var matchCardSubscriber: MatchCardSubscriber
    /**
     * All three response handlers clear this flag, and hasNeedUpdateMatch reads it so a refresh is
     * not requested while one is marked in progress.
     */
    var isCardUpdating = false

    private fun buildNewSubscriber(menuFragment: MenuFragment) {
        // The cast of cardView requires a non-null view, which onTakeView sets just before calling
        // this.
        matchCardSubscriber = MatchCardSubscriber(
            this.cardView as IBaseView, this.context, menuFragment, this,
            sessionManager, matchCardUseCase,
            { response -> handleSuccessResponse(response) },
            { errorBody -> handleFailedResponse(errorBody) },
            { error -> handleError(error) }
        )
    }

    private fun handleError(error: Throwable) {
        // The throwable's hashCode fills the status code, so it will not normally equal 404; the
        // card is hidden without clearing stored data. A null message becomes an empty
        // description.
        handleFailedResponse(
            ErrorResponse(
                error.hashCode(),
                error.message ?: ""
            )
        )
        Logger.e("MatchCardPresenter onError: ${error.hashCode()}: ${error.cause} - ${error.message}" )
        isCardUpdating = false
    }

    private fun handleFailedResponse(errorBody: ErrorResponse) {
        // A 404 status clears the stored match, so the next hasNeedUpdateMatch call returns true.
        if (errorBody.statusCode == 404) {
            //no match data
            saveMatchData(null)
            cardView?.hideMatchCard()
        } else {
            Logger.e("MatchCardPresenter handleFailedResponse: ${errorBody.statusCode} - ${errorBody.errorDescription}")
            cardView?.hideMatchCard()
        }
        cardView?.hideMatchCard()
        isCardUpdating = false
    }

    private fun handleSuccessResponse(response: MatchSuccessResponse) {
        saveMatchData(response.matchData)
        hasNeedSendEventMatchBuild(response.matchData.job.id)
        cardView?.buildMatchCard(response.matchData)
        cardView?.hideMatchCardLoading()
        isCardUpdating = false
    }

    private fun hasNeedSendEventMatchBuild(jobsId: String) {
        val formatedString = sharedPreferences.getString("matchBuildEventAlreadySubmitted", "")
        // The key holds the date string of the last send, so the event goes out at most once for
        // each value of DateUtils.dateStrNow.
        if (formatedString != DateUtils.dateStrNow) {
            firebaseAnalyticsManager.sendBuildMatchByDay(jobsId)
            sharedPreferences.edit()
                .putString("matchBuildEventAlreadySubmitted", DateUtils.dateStrNow)
                .apply()
        }
    }

    private fun saveMatchData(matchData: MatchCard?) {
        persistence.save("MatchData", matchData)
        this.matchData = matchData
    }

    fun onTakeView(view: BaseView, menuFragment: MenuFragment) {
        super.onTakeView(view)
        this.cardView = view as MatchCardView
        buildNewSubscriber(menuFragment)
    }

    override  fun detachView() {
        cardView = null
        presenterScope.cancel()
        super.detachView()
    }

    fun getMatchCard() {
        // fails fast when onTakeView has not built the subscriber yet
        matchCardSubscriber
        // When offline nothing is launched, and the view keeps whatever loading state it had.
        if (netConnection.isThereInternetConnection()) {
            presenterScope.launch(Dispatchers.IO) {
                fetchMatchCard(this@MatchCardPresenter)
            }
        }
    }

    fun getMatchCardIfNeeded() {
        val recommendedJobs = VagasApplication.recommendationNotifierHandler.getList()
        if (recommendedJobs.isNotEmpty()) {
            val jobId = recommendedJobs[0].id
            val dbJobId = matchData?.job?.id ?: 0
            // A fetch happens only when the first recommended job differs from the stored match's
            // job; otherwise only the loading indicator is hidden.
            if (dbJobId != jobId) {
                getMatchCard()
            } else {
                cardView?.hideMatchCardLoading()
            }
        } else {
            cardView?.hideMatchCard()
        }
    }

    fun hasNeedSendEventMatchOpen(matchId: String) {
        val formatedString = sharedPreferences.getString("matchOpenEventAlreadySubmitted", "")
        if (formatedString != DateUtils.dateStrNow) {
            firebaseAnalyticsManager.sendSeeMatchByDay(matchId)
            sharedPreferences.edit()
                .putString("matchOpenEventAlreadySubmitted", DateUtils.dateStrNow)
                .apply()
        }
    }

    fun hasNeedUpdateMatch(): Boolean {
        // Example: with no update flagged and a stored match whose date equals today's string,
        // this returns false. A different date or no stored match returns true.
        return !isCardUpdating && (DateUtils.dateStrNow != matchData?.date || matchData == null)
    }
}
