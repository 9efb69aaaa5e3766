package com.privetix.utilitytools.Activitys.model;

/**
 * The server's ad configuration: ads are on when the answer is "yes", and countText is the chance
 * in percent of showing one.
 */
public class AdConfigResponse {
    private String answer;
    private String countText;
    private String bannerAdUnitId;
    private String interstitialAdUnitId;

    public String getAnswer() {
        return answer;
    }

    public String getCountText() {
        return countText;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }
}
