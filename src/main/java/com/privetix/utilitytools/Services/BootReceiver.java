package com.privetix.utilitytools.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privetix.utilitytools.Activitys.database.ReminderDatabase;
import com.privetix.utilitytools.Activitys.model.Reminder;
import com.privetix.utilitytools.Reciver.AlarmReminderReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * A reboot clears the reminders' alarms; on BOOT_COMPLETED this arms those of the active reminders
 * again. AlarmReminderReceiver enables it when it schedules a reminder and disables it once none is left.
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * The units a reminder can repeat in, as stored in repeatType, and the length of each in ms (a
     * month counts 30 days).
     */
    public static final String[] REPEAT_TYPES = {"Minute", "Hour", "Day", "Week", "Month"};
    private static final long[] REPEAT_MILLIS = {60000L, 3600000L, 86400000L, 604800000L, 2592000000L};

    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderDatabase database = new ReminderDatabase(context);
        for (Reminder reminder : database.getAllReminders()) {
            schedule(context, reminder);
        }
        database.close();
    }

    /**
     * Arms the alarm of an active reminder that is still to come: a repeating one from its next
     * time on, every repeatNo repeatType units; a one-off only when its time is ahead. An inactive
     * reminder, or a one-off whose time has passed, gets none.
     */
    public static void schedule(Context context, Reminder reminder) {
        if (!"true".equals(reminder.getActive())) {
            return;
        }
        Calendar at = getCalendar(reminder);
        long now = Calendar.getInstance().getTimeInMillis();
        AlarmReminderReceiver receiver = new AlarmReminderReceiver();
        if ("true".equals(reminder.getRepeat())) {
            long every = Integer.parseInt(reminder.getRepeatNo())
                    * REPEAT_MILLIS[Arrays.asList(REPEAT_TYPES).indexOf(reminder.getRepeatType())];
            if (at.getTimeInMillis() <= now) {
                at.setTimeInMillis(at.getTimeInMillis() + ((now - at.getTimeInMillis()) / every + 1) * every);
            }
            receiver.scheduleRepeatingReminder(context, at, reminder.getId(), every);
        } else if (at.getTimeInMillis() > now) {
            receiver.scheduleReminder(context, at, reminder.getId());
        }
    }

    /**
     * The reminder's date ("dd/MM/yyyy") and time ("HH:mm") as one moment.
     */
    public static Calendar getCalendar(Reminder reminder) {
        Calendar at = Calendar.getInstance();
        try {
            at.setTime(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US)
                    .parse(reminder.getDate() + " " + reminder.getTime()));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return at;
    }
}
