/*
 * Stand-in for the Zoho Desk ASAP SDK (com.zoho.desk.asap.api.ZohoDeskPortalSDK), which no public
 * Maven registry serves. It holds only what the app calls and keeps the init values; it talks to
 * no help-desk server.
 */
package com.zoho.desk.asap.api;

import android.content.Context;

public class ZohoDeskPortalSDK {

    public enum DataCenter { US, EU, CN, IN, AU }

    private static ZohoDeskPortalSDK instance;

    private final Context context;
    private long orgId;
    private String appId;
    private DataCenter dataCenter;

    private ZohoDeskPortalSDK(Context context) {
        this.context = context;
    }

    public static synchronized ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void initDesk(long orgId, String appId, DataCenter dataCenter) {
        this.orgId = orgId;
        this.appId = appId;
        this.dataCenter = dataCenter;
    }
}
