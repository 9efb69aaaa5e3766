package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request.
 */
public class AdRequest {

    public static class Builder {

        /** Adds a test device. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
