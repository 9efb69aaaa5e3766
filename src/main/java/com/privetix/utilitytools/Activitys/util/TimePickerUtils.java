/*
 * Picks the TimePicker accessors by API level: API 23 and up use getHour, getMinute, setHour and
 * setMinute, and older levels use the getCurrent and setCurrent forms, which take and return
 * Integer.
 */
package com.privetix.utilitytools.Activitys.util;

import android.os.Build;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Reads and sets a TimePicker's hour (0-23) and minute on every API level.
 */
public final class TimePickerUtils {

    private TimePickerUtils() {
    }

    @SuppressWarnings("deprecation")
    public static int getHour(TimePicker picker) {
        // Both branches give the 24-hour value, whatever the picker's display mode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? picker.getHour() : picker.getCurrentHour();
    }

    @SuppressWarnings("deprecation")
    public static int getMinute(TimePicker picker) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? picker.getMinute() : picker.getCurrentMinute();
    }

    @SuppressWarnings("deprecation")
    public static void setTime(TimePicker picker, long time) {
        // Only the hour and minute of the epoch time are applied, in the default time zone; the
        // date part is dropped.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(calendar.get(Calendar.MINUTE));
        } else {
            picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
    }
}
