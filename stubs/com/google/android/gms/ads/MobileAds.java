/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds from play-services-ads-lite),
 * which Maven Central does not serve. It only records that the app initialised it; it loads no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
