package app.events

import analytics.RecommendationsButton
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import mapper.CustomElement

/**
 * The analytics events of the recommendations tab.
 */
class RecommendationsAnalyticsEvents(private val firebaseAnalytics: FirebaseAnalytics) {

    fun onScreenView() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, SCREEN_NAME)
        })
    }

    fun onNavigationItemClick() {
        firebaseAnalytics.logEvent("recommendations_tab_click", null)
    }

    fun onBannerClick() {
        firebaseAnalytics.logEvent("recommendations_banner_click", null)
    }

    fun onButtonClick(button: RecommendationsButton) {
        firebaseAnalytics.logEvent("recommendations_button_click", Bundle().apply {
            putString("button", button.eventValue)
        })
    }

    fun onItemClick(jobId: String, job: CustomElement) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, job.toBundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, jobId)
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, SCREEN_NAME)
        })
    }

    fun onShareItemClick(jobId: String, job: CustomElement) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, job.toBundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, jobId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "job")
        })
    }

    private companion object {
        const val SCREEN_NAME = "recommendations"
    }
}
