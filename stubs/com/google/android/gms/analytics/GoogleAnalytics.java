/*
 * Stand-in for Google Analytics for Android (com.google.android.gms.analytics.GoogleAnalytics from
 * play-services-analytics), whose implementation no registry serves. The app only creates the
 * instance; the analytics events go through Firebase Analytics.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }
}
