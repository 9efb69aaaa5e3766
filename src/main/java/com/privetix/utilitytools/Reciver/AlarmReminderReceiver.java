package com.privetix.utilitytools.Reciver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import com.privetix.utilitytools.Activitys.Reminder_Leading_Activity;
import com.privetix.utilitytools.Activitys.database.ReminderDatabase;
import com.privetix.utilitytools.Services.BootReceiver;

import java.util.Calendar;

/**
 * These fields are overwritten by every call and hold only the most recent manager and
 * PendingIntent.
 */
public class AlarmReminderReceiver extends BroadcastReceiver {

    AlarmManager alarmManager ;
    PendingIntent pendingIntent ;

    public void cancelReminder(Context context, int reminder_ID){

        // get the alarmmanger service
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //Intent to the recever
        Intent intent = new Intent(context, AlarmReminderReceiver.class);

        //get the pending intent
        pendingIntent = PendingIntent.getBroadcast(context, reminder_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        //cancel the alarm manager of the pending intent
        alarmManager.cancel(pendingIntent);

        //Disabling the boot reciver
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm= context.getPackageManager();

        // BootReceiver is disabled once no reminder is left.
        if (new ReminderDatabase(context).getAllReminders().isEmpty()) {
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        }
    }

    public void scheduleReminder(Context context, Calendar calendar,int Id){

        //create object of alarm manager
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //Create intent to broadcast alarm message
        Intent intent = new Intent(context, AlarmReminderReceiver.class);

        //Alarm Reminder ID
        intent.putExtra("Reminder_ID",Integer.toString(Id));

        //Create a pending intent
        pendingIntent = PendingIntent.getBroadcast(context,
                Id, intent ,PendingIntent.FLAG_CANCEL_CURRENT);

        //Calaculate the diffrence between slected time
        //and curent time

        long curentTime = Calendar.getInstance().getTimeInMillis();
        // ELAPSED_REALTIME counts from boot, so the wall-clock target is turned into a delay. For
        // example, a 10:30 target at 10:00 adds 1,800,000 ms to elapsedRealtime. A negative diff
        // fires at once.
        long diff = calendar.getTimeInMillis()-curentTime;


        //Start the alarm with delay of time diffrence
        alarmManager.set(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime()+diff,pendingIntent);

        //Enabling the boot reciver
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm= context.getPackageManager();

        // Elapsed-realtime alarms are cleared by a reboot, so BootReceiver is enabled while
        // reminders exist.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);
    }

    public void scheduleRepeatingReminder(Context context, Calendar calendar,int Id,long interval){

        //create object of alarm manager
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //Create intent to broadcast alarm message
        Intent intent = new Intent(context, AlarmReminderReceiver.class);

        //Alarm Reminder ID
        intent.putExtra("Reminder_ID",Integer.toString(Id));

        //Create a pending intent
        pendingIntent = PendingIntent.getBroadcast(context,
                Id, intent ,PendingIntent.FLAG_CANCEL_CURRENT);

        Log.i("Calender",""+ calendar);

        //Calaculate the diffrence between slected time
        //and curent time
        long curentTime = Calendar.getInstance().getTimeInMillis();
        long diff = calendar.getTimeInMillis()-curentTime;

        Log.i("Current Time",""+ curentTime);

        Log.i("Diffrence Time", "" + diff);

        //Start the alarm with delay of time diffrence
        // repeating every "interval" milliseconds
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime()+diff,interval,pendingIntent);

        //Enabling the boot reciver
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm= context.getPackageManager();

        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra makes parseInt throw NumberFormatException.
        int Reminder_ID = Integer.parseInt(intent.getStringExtra("Reminder_ID"));

        ReminderDatabase db = new ReminderDatabase(context);

        // The looked-up reminder is used directly, so this id must still exist in the database.
        String label = db.getReminder(Reminder_ID).getLabel();

        Intent ReminderIntent = new Intent(context,Reminder_Leading_Activity.class);
        ReminderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ReminderIntent.putExtra("Reminder Lable", label);
        ReminderIntent.putExtra("Reminder ID", Reminder_ID);
        context.startActivity(ReminderIntent);


    }
}
