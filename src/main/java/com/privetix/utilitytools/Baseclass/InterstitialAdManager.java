/*
 * Keeps one interstitial ad in a static field shared by all instances and shows it on a random
 * share of calls. After it is shown and closed, or fails to load, it is replaced with a fresh one
 * that starts loading.
 */
package com.privetix.utilitytools.Baseclass;

import android.content.Context;
import android.util.Log;

import com.privetix.utilitytools.Activitys.formats.AppConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * activity that loads and randomly shows interstitial ads
 */

public class InterstitialAdManager extends BaseActivity {

    /**
     * Static, so an ad loaded through one activity can be shown by another; null until initialize
     * runs.
     */
    public static InterstitialAd interstitialAd;
    public static String counterKey = "Counter";
    public static String countRewardKey = "CountReward";

    public void loadAd() {

        // initialize must run first, since the ad is used here without a null check; an ad that
        // has already loaded is not requested again.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("5A2C522FFE2244898ABE50000B7E608E")
                    .addTestDevice("")
                    .build();
            interstitialAd.loadAd(adRequest);
        }

    }


    public void initialize(Context context) {
        // Each call replaces the shared ad with a new one, leaving behind any listener set on the
        // old one, and starts loading it.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AppConstants.BANNER_AD_UNIT_ID);
        loadAd();
    }

    public void showRandomAd(final Context context) {

        Random rand = new Random();
        int val = rand.nextInt(100);
        Log.i("RendomNumGForAd", val + "");

        // val is 0 to 99, so an adPercent of 0 passes about 1 call in 100, and an adPercent of 99
        // or more passes every call.
        if (val <= (AppConstants.adPercent)) {
            // Shows only when the ad has loaded, ads are enabled and DEFAULT_ANSWER is "yes";
            // otherwise the call does nothing, and an ad that has not loaded is not requested
            // here.
            if (interstitialAd != null && interstitialAd.isLoaded() && AppConstants.adsEnabled && AppConstants.DEFAULT_ANSWER.equals("yes")) {
                interstitialAd.show();
                // Set after show; on close or failed load, initialize builds and loads a fresh ad
                // so a later call has one ready.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        initialize(context);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        initialize(context);
                    }
                });
            }
        }
    }
}
