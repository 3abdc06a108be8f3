package app.zoho

import android.content.Context
import com.zoho.desk.asap.api.ZohoDeskPortalSDK

/**
 * Sets up the Zoho Desk help-desk SDK at app start.
 */
object ZohoDeskConfigurator {
    // The help-desk portal's org and app ids are not part of the source tree.
    private const val ORG_ID = 0L
    private const val APP_ID = ""

    fun configAndInitZohoDesk(context: Context): ZohoDeskPortalSDK {
        val deskPortalSDK = ZohoDeskPortalSDK.getInstance(context)
        deskPortalSDK.initDesk(ORG_ID, APP_ID, ZohoDeskPortalSDK.DataCenter.US)
        return deskPortalSDK
    }
}
