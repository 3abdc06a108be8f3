package br.com.lanlelin.jaya.vagas.presentation.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class AppUtils {

    /**
     * Closes every activity of the task, which leaves the app.
     */
    fun closeApp(activity: Activity) {
        activity.finishAffinity()
    }

    companion object {
        /**
         * Opens the link in the app that handles it (the browser for web links). A link no app
         * opens is dropped.
         */
        @JvmStatic
        fun openExternalSite(url: String, context: Context) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logging.Logger.e("AppUtils openExternalSite: no app opens $url")
            }
        }
    }
}
