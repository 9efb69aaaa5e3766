package com.privetix.utilitytools.Activitys.formats;

/**
 * AppConstants class(add new constants needed and remove uneeded constants)
 */
public class AppConstants {
    /**
     * These fields are public and not final, so any class can reassign them and the change is seen
     * process-wide.
     */
    public static String LOGIN_KEY = "is_login";
    public static boolean nearbySearchEnabled = false;
    public static String IMAGES_EXTRA_KEY = "INTENT_EXTRA_IMAGES";
    public static boolean adsEnabled = false;
    public static String DEFAULT_ANSWER = "No";
    public static String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    /**
     * adPercent is mutable shared state, not a constant.
     */
    public static int adPercent = 0;
    public static String DEFAULT_COUNT_TEXT = "0";
    /**
     * The app's own server, which feeds the ad settings above and takes feedback. By default it is
     * the one on this machine.
     */
    public static String BASE_URL = "http://localhost:8080/";
}
