package com.privetix.utilitytools.Services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.privetix.utilitytools.Activitys.database.AlarmDatabase;

/**
 * Reads every alarm off the main thread and broadcasts the list locally under ACTION_COMPLETE,
 * in the extra "alarms_extra" that LoadAlarmsReceiver reads.
 */
public class LoadAlarmsService extends IntentService {

    public static final String ACTION_COMPLETE = "com.privetix.utilitytools.ALARMS_LOADED";

    public LoadAlarmsService() {
        super("LoadAlarmsService");
    }

    public static void launchLoadAlarmsService(Context context) {
        context.startService(new Intent(context, LoadAlarmsService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(ACTION_COMPLETE);
        result.putParcelableArrayListExtra("alarms_extra", AlarmDatabase.getInstance(this).getAlarms());
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
