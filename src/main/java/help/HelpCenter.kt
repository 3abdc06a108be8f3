package help

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.zoho.desk.asap.kb.ZDPortalKB

/**
 * The help center of the help-desk SDK.
 */
object HelpCenter {

    /**
     * Shows the help center's categories.
     */
    @Suppress("UNUSED_PARAMETER")
    fun callHelpCategoryPage(activity: Activity, fragmentManager: FragmentManager) {
        ZDPortalKB.show(activity)
    }

    /**
     * Shows the article of a help link: its permalink is the link's last path segment.
     */
    fun showArticle(activity: Activity, url: String) {
        val permalink = Uri.parse(url).lastPathSegment
        if (permalink.isNullOrEmpty()) {
            ZDPortalKB.show(activity)
        } else {
            ZDPortalKB.showArticleWithPermalink(activity, permalink)
        }
    }
}
