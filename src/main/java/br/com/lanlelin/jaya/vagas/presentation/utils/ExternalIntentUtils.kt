/*
 * Starts activities outside the app: a link in an external app through AppUtils, or a job shared
 * by e-mail.
 */
package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationShareDetails

object ExternalIntentUtils {

    fun openInExternalBrowser(url: String, context: Context) {
        AppUtils.openExternalSite(url, context)
    }

    /**
     * Opens the e-mail app with the job's link, so the user can apply from the site later.
     */
    fun shareWithEmail(jobData: JobApplicationShareDetails, context: Context) {
        // With ACTION_SENDTO and a bare mailto: URI, only e-mail apps answer. The recipient is
        // left for the user to fill in.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_job_email_subject, jobData.role))
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_job_text, jobData.role, jobData.company, jobData.id))
            // NEW_TASK lets this start from a context that is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Without an e-mail app, the share is logged and dropped instead of crashing.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logging.Logger.e("ExternalIntentUtils shareWithEmail: no e-mail app")
        }
    }
}
