/*
 * Stores four reminders around the current minute in ReminderDatabase, sends BootReceiver a
 * boot-completed intent, and checks which alarms reach Robolectric's AlarmManager. Only the active
 * reminder still to come and the active hourly one are expected to be scheduled. The inactive
 * reminder and the past one without repeat are not. Alarms are matched to reminders through the
 * Reminder_ID extra of their PendingIntent.
 */
package com.privetix.utilitytools.Services;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.privetix.utilitytools.Activitys.database.ReminderDatabase;
import com.privetix.utilitytools.Activitys.model.Reminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReminderDatabase database = new ReminderDatabase(app);

    @Test
    public void bootSchedulesActiveRemindersStillToCome() {
        Calendar now = Calendar.getInstance();
        // Seconds and milliseconds are zeroed because a reminder keeps only HH:mm, so the expected
        // triggers fall on the same whole minutes as the stored times.
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // The four cases are: active in 2 hours, inactive in 2 hours, active 2 hours ago, and
        // active hourly since 90 minutes ago. Only the first and last ids are kept for the checks.
        int upcoming = store(now, 120, "true", "false");
        store(now, 120, "false", "false");
        store(now, -120, "true", "false");
        int hourly = store(now, -90, "true", "true");

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Map<String, ScheduledAlarm> alarms = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // The extra holds the id as a string, hence the "" + id lookups below. The map's size
            // counts distinct reminder ids.
            alarms.put(shadowOf(alarm.operation).getSavedIntent().getStringExtra("Reminder_ID"), alarm);
        }
        assertEquals(2, alarms.size());
        // The 5000 ms tolerance covers the clock time that passes between setting up the test and
        // computing the expected value.
        assertEquals(trigger(now, 120), alarms.get("" + upcoming).getTriggerAtMs(), 5000);
        // Started 90 minutes ago, hourly: next at 30 minutes from now.
        assertEquals(trigger(now, 30), alarms.get("" + hourly).getTriggerAtMs(), 5000);
        // A repeat number of 1 with type Hour gives 1 × 3,600,000 ms, one hour.
        assertEquals(3600000L, alarms.get("" + hourly).getIntervalMs());
    }

    private int store(Calendar now, int minutes, String active, String repeat) {
        Calendar at = (Calendar) now.clone();
        at.add(Calendar.MINUTE, minutes);
        Reminder reminder = new Reminder();
        reminder.setTitle("r" + minutes);
        reminder.setDate(new SimpleDateFormat("dd/MM/yyyy").format(at.getTime()));
        reminder.setTime(new SimpleDateFormat("HH:mm").format(at.getTime()));
        reminder.setRepeat(repeat);
        reminder.setRepeatNo("1");
        reminder.setRepeatType("Hour");
        reminder.setActive(active);
        return database.addReminder(reminder);
    }

    /**
     * Turns the wall-clock time now + minutes into the elapsed-realtime clock. For 120 minutes the
     * result is elapsedRealtime + 7,200,000 ms, less the wall-clock time that has passed since now
     * was taken.
     */
    private static long trigger(Calendar now, int minutes) {
        return SystemClock.elapsedRealtime() + now.getTimeInMillis() + minutes * 60000L
                - Calendar.getInstance().getTimeInMillis();
    }
}
