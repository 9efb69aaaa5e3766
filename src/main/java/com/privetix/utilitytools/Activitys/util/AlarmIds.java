package com.privetix.utilitytools.Activitys.util;

import android.content.Context;

import com.privetix.utilitytools.Models.Alarm;

/**
 * The request code of an alarm's PendingIntent. It is the alarm's database id, so scheduling,
 * cancelling and the receiver agree on it in any process.
 */
public final class AlarmIds {

    private AlarmIds() {
    }

    /**
     * Nothing to prepare: the ids come from the database.
     */
    public static void init(Context context) {
    }

    public static int getId(Alarm alarm) {
        return (int) alarm.getId();
    }
}
