package com.privetix.utilitytools.Activitys.formats;

/**
 * A Class For Holding Global Date Formats That Can Be used multiple times in the app for formatting DateTime Picker result
 * and EventDate.
 */
public class DateFormats {
    /**
     * These are SimpleDateFormat patterns held in non-final statics, so reassigning one changes
     * the format everywhere.
     */
    public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_TIME_FORMAT_SLASH = "dd/MM/yyyy HH:mm:ss";
    public static String DATE_FORMAT = "dd/MM/yyyy";
    public static String DATE_FORMAT_LONG = "MMM dd, yyyy"; //April 01, 2016
    /**
     * hh is the 12-hour clock and pairs with a for AM/PM. The other formats use HH, the 24-hour
     * clock.
     */
    public static String TIME_FORMAT = "hh:mm a";
}
