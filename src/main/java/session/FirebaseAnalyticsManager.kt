/*
 * Sends the app's analytics events to Firebase Analytics. Every public method goes through
 * logEvent, which builds a Bundle with the app's package name and then any string parameters.
 * Because of this, each event carries app_package even when it has no other data.
 */
package session

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's analytics events to Firebase Analytics, one event per send method.
 */
class FirebaseAnalyticsManager(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Parameters are put as strings after the package name, so a parameter keyed app_package would
     * replace it.
     */
    private fun logEvent(name: String, vararg params: Pair<String, String>) {
        val bundle = Bundle().apply {
            putString(PARAM_APP, context.packageName)
            params.forEach { (key, value) -> putString(key, value) }
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    fun sendNotificationsReceived(notificationType: String) {
        logEvent("notification_received", PARAM_NOTIFICATION_TYPE to notificationType)
    }

    fun sendTouchNotification(notificationType: String) {
        logEvent("notification_touch", PARAM_NOTIFICATION_TYPE to notificationType)
    }

    /**
     * Both match events report their id under the job_id key.
     */
    fun sendBuildMatchByDay(jobsId: String) {
        logEvent("match_build_by_day", PARAM_JOB_ID to jobsId)
    }

    fun sendSeeMatchByDay(matchId: String) {
        logEvent("match_see_by_day", PARAM_JOB_ID to matchId)
    }

    fun sendCurriculumAlertView() {
        logEvent("curriculum_alert_view")
    }

    fun sendOpenSimilarJobInDetails() {
        logEvent("similar_job_open_in_details")
    }

    fun sendTouchSendEmail() {
        logEvent("job_touch_send_email")
    }

    private companion object {
        const val PARAM_APP = "app_package"
        const val PARAM_NOTIFICATION_TYPE = "notification_type"
        const val PARAM_JOB_ID = "job_id"
    }
}
