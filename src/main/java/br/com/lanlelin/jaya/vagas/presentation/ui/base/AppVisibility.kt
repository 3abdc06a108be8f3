package br.com.lanlelin.jaya.vagas.presentation.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities, so the app knows whether any of its screens is visible.
 * VagasApplication registers one instance at start.
 */
class AppVisibility : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        private var startedActivities = 0

        @JvmStatic
        fun isApplicationVisible(): Boolean = startedActivities > 0
    }
}
