package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, which is not served here: just the members the app calls. No ad
 * server answers, so no ad ever loads or shows.
 */
public class MobileAds {

    /** Initializes the SDK with the app id; there is nothing to set up here. */
    public static void a(Context context, String appId) {
    }
}
