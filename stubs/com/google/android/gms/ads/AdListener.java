package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener: onAdClosed is called when an ad is closed.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
