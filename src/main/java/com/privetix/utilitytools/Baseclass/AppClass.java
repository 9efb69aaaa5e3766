/*
 * Installs multidex as the base context is attached, so later classes can load, then initializes
 * the mobile ads SDK with the app id from resources.
 */
package com.privetix.utilitytools.Baseclass;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.privetix.utilitytools.R;
import com.google.android.gms.ads.MobileAds;

/**
 * application level class
 */

public class AppClass extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, getString(R.string.androidAdsAppId));
    }
}
