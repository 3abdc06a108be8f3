package br.com.lanlelin.jaya.vagas.presentation.ui.base.baseSession

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.bridge.NotificationType
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.presentation.ui.base.BaseActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details.SearchDetailActivity
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionBasePresenter
import br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session.SessionView
import messaging.NotificationData
import org.koin.android.ext.android.inject
import session.FirebaseAnalyticsManager
import session.SessionManager
import tabs.MenuItemModel

/**
 * Base of the activities of a session: the session services, the main presenter and the session
 * alert.
 */
abstract class BaseSessionActivity : BaseActivity(), SessionView, SessionAlertView {

    val mainPresenter: SessionBasePresenter by inject()
    val sessionManager: SessionManager by inject()
    val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    /**
     * The action the session listens to: a job application asks for the search screen with it.
     */
    val messageReceivedBroadcast: String = NotificationType.OPEN_SEARCH_VIEW.typeId

    /**
     * Opens the details of the notified job over the session, on the given tab.
     */
    fun openJobDetailsFromNotificationTap(menuItem: MenuItemModel, notificationData: NotificationData) {
        val job = Job(
            id = notificationData.id.toString(),
            role = notificationData.title,
            company = "",
            _hierarchy = "",
            _local = "",
            localDescription = null,
            dtCreated = "",
            isPcd = false,
            hiringType = null,
            isCandidated = false,
            _pictureCompanyUrl = null,
            positionsCount = null,
            source = notificationData.source,
            smartVacancy = true,
            recommendation = true
        )
        val intent = Intent(this, SearchDetailActivity::class.java)
        intent.putExtra("matchCardToJobDetails", job)
        intent.putExtra("searchDetailsTypeView", menuItem)
        startActivity(intent)
    }

    /**
     * The session is no longer valid: after the alert the user is logged out and the app starts
     * again from the splash.
     */
    override fun showSessionAlert() {
        if (isFinishing || isDestroyed) return
        AlertDialog.Builder(this)
            .setTitle(R.string.alert_session_expired_title)
            .setMessage(R.string.alert_session_expired_message)
            .setCancelable(false)
            .setPositiveButton(R.string.alert_button_ok) { _, _ ->
                sessionManager.logout(this)
                openSplashView()
            }
            .show()
    }
}
