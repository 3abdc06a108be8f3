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
        firebaseAnalytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", SCREEN_NAME)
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
        firebaseAnalytics.logEvent("select_item", job.toBundle().apply {
            putString("item_id", jobId)
            putString("item_list_name", SCREEN_NAME)
        })
    }

    fun onShareItemClick(jobId: String, job: CustomElement) {
        firebaseAnalytics.logEvent("share", job.toBundle().apply {
            putString("item_id", jobId)
            putString("content_type", "job")
        })
    }

    private companion object {
        const val SCREEN_NAME = "recommendations"
    }
}
