/*
 * Gives the session fragments injected session and analytics objects, and forwards navigation and
 * the session alert to the hosting activity. Each forward uses a safe cast, so an activity lacking
 * the interface turns the call into a no-op.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session

import app.events.RecommendationsAnalyticsEvents
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseFragment
import br.com.lanlelin.jaya.vagas.presentation.ui.base.baseSession.SessionAlertView
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local.SearchView
import org.koin.android.ext.android.inject
import session.FirebaseAnalyticsManager
import session.SessionManager

/**
 * Base of the fragments of the logged session. Leaving to another screen goes through the
 * session activity.
 */
open class SessionBaseFragment : BaseFragment(), SessionAlertView {

    val sessionManager: SessionManager by inject()
    val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()
    val recommendationsAnalyticsEvents: RecommendationsAnalyticsEvents by inject()

    fun gotoSearchView() {
        (activity as? SearchView)?.gotoSearchView()
    }

    fun openCurriculumView() {
        (activity as? SessionView)?.openCurriculumView()
    }

    /**
     * Shown only when the hosting activity itself implements SessionAlertView.
     */
    override fun showSessionAlert() {
        (activity as? SessionAlertView)?.showSessionAlert()
    }
}
