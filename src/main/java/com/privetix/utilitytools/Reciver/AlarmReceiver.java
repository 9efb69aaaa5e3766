/*
 * Schedules, reschedules and cancels alarms with AlarmManager, and on delivery opens the alarm
 * landing page. scheduleAlarm first moves the alarm's stored time to its next enabled day and
 * writes it back into the Alarm before parceling it under "alarm_extra"; onReceive reads that
 * parcel back and forwards its label, id and time. All three scheduling methods key the
 * PendingIntent by AlarmIds.getId, so cancelAlarm only matches an alarm scheduled under the same
 * id.
 */
package com.privetix.utilitytools.Reciver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.privetix.utilitytools.Activitys.AlarmLandingPageActivity;
import com.privetix.utilitytools.Activitys.util.AlarmIds;
import com.privetix.utilitytools.Models.Alarm;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Starts at the stored alarm time, moved on by whole days to its first future moment, and
     * steps forward one day at a time until it reaches an enabled day. At most seven days are
     * checked. If none matches, the result is that first future moment plus seven days.
     */
    private static Calendar computeNextTime(Alarm alarm) {
        Calendar nextAlarmTime = Calendar.getInstance();

        long alarmTime = alarm.getTime();
        nextAlarmTime.setTimeInMillis(alarmTime);

        long systemTime = System.currentTimeMillis();
        // Example: stored 07:00 yesterday and now 08:00 today, so two days are added to reach
        // 07:00 tomorrow; a time exactly equal to now also advances.
        while (nextAlarmTime.getTimeInMillis() <= systemTime) {
            nextAlarmTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        int todayIndex = getDayIndex(nextAlarmTime);
        SparseBooleanArray days = alarm.getDays();
        boolean validDayFound;
        int daySearchCount = 0;

        //determine the soonest day on which to set the alarm
        do {

            // The index wraps modulo 7 on the Monday-first scale, so starting on Saturday (5) the
            // checks read positions 5, 6, 0, 1 and so on.
            validDayFound = days.valueAt((todayIndex + daySearchCount) % 7)
                    && nextAlarmTime.getTimeInMillis() > systemTime;
            if (!validDayFound) {
                nextAlarmTime.add(Calendar.DAY_OF_MONTH, 1);
                daySearchCount++;
            }
        } while (!validDayFound && daySearchCount < 7);


        return nextAlarmTime;
    }

    // Maps Calendar's day of week to a Monday-first index (Monday = 0 ... Sunday = 6)
    private static int getDayIndex(Calendar c) {
        int day = c.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                return 6;
            case Calendar.MONDAY:
                return 0;
            case Calendar.TUESDAY:
                return 1;
            case Calendar.WEDNESDAY:
                return 2;
            case Calendar.THURSDAY:
                return 3;
            case Calendar.FRIDAY:
                return 4;
            case Calendar.SATURDAY:
                return 5;
            default:
                return 0;
        }
    }

    public static void scheduleAlarm(Context c, Alarm newAlarm) {
        final Calendar alarmTime = computeNextTime(newAlarm);
        Log.i("Alarm Time", ""+newAlarm.getTime());
        // The computed time replaces the stored one before the Alarm is put into the intent, so
        // the receiver and later reschedules see the next firing time.
        newAlarm.setTime(alarmTime.getTimeInMillis());
        Intent scheduleIntent = new Intent(c, AlarmReceiver.class);
        scheduleIntent.putExtra("alarm_extra", newAlarm);
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for the same id and replaces its
        // extras with this Alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(c,
                AlarmIds.getId(newAlarm), scheduleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);

        // Before KitKat set() fires exactly; from KitKat on it may be batched, so setExact is
        // used.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            manager.set(AlarmManager.RTC_WAKEUP, newAlarm.getTime(), pendingIntent);

        } else {

            manager.setExact(AlarmManager.RTC_WAKEUP, newAlarm.getTime(), pendingIntent);

        }
    }

    /**
     * Schedules at the alarm's stored time as is, without computeNextTime, so a time already past
     * is delivered by AlarmManager at once.
     */
    public static void rescheduleAlarm(Context c, Alarm alarm) {
        alarm.setTime(alarm.getTime());
        Intent scheduleIntent = new Intent(c, AlarmReceiver.class);
        scheduleIntent.putExtra("alarm_extra", alarm);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(c,
                AlarmIds.getId(alarm), scheduleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager manager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            manager.set(AlarmManager.RTC_WAKEUP, alarm.getTime(), pendingIntent);
        }else{
            manager.setExact(AlarmManager.RTC_WAKEUP, alarm.getTime(), pendingIntent);
        }
    }

    public static void cancelAlarm(Context c, Alarm alarm) {
        // No extra is needed: PendingIntent matching ignores extras, so this intent with the same
        // request code and component finds the scheduled one.
        Intent intent = new Intent(c, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(c,
                AlarmIds.getId(alarm), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

    }



    @Override
    public void onReceive(Context context, Intent intent) {
        Alarm alarm = intent.getParcelableExtra("alarm_extra");
        int AlarmId = AlarmIds.getId(alarm);
        Intent topActivityIntent = new Intent(context, AlarmLandingPageActivity.class);
        // Starting an activity from a receiver's context requires FLAG_ACTIVITY_NEW_TASK.
        topActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        topActivityIntent.putExtra("AlarmLable", alarm.getLabel());
        topActivityIntent.putExtra("Alarm ID", AlarmId);
        Log.i("AlarmID", "" + AlarmId);
        topActivityIntent.putExtra("AlarmDAta", alarm);
        topActivityIntent.putExtra("Time",alarm.getTime());
        context.startActivity(topActivityIntent);

    }

}
