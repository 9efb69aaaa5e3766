/*
 * Splits an epoch-millisecond time, in the default time zone, into 12-hour clock digits and a
 * separate AM/PM marker.
 */
package com.privetix.utilitytools.Activitys.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * An alarm time shown on the 12-hour clock: "7:05" and "AM".
 */
public final class AlarmUtils {

    private AlarmUtils() {
    }

    public static String getReadableTime(long time) {
        // The h pattern runs from 1 to 12, so 00:05 shows as "12:05".
        return new SimpleDateFormat("h:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String getAmPm(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
    }
}
