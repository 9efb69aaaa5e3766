package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads: just the members the app calls. No ad server answers here, so no
 * ad ever loads or shows.
 */
public class MobileAds {

    /** Initializes the SDK with the app id; there is nothing to set up here. */
    public static void initialize(Context context, String appId) {
    }
}
