/*
 * Hands a list of alarms sent in a broadcast under "alarms_extra" to the listener given at
 * construction.
 */
package com.privetix.utilitytools.Reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privetix.utilitytools.Models.Alarm;

import java.util.ArrayList;

public class LoadAlarmsReceiver extends BroadcastReceiver {
    private AlarmsLoadedListener listener;

    public LoadAlarmsReceiver(){

    }

    public LoadAlarmsReceiver(AlarmsLoadedListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<Alarm> loadedAlarms = intent.getParcelableArrayListExtra("alarms_extra");
        // Needs the listener constructor; with the no-argument one the field stays null and this
        // call throws.
        listener.onAlarmsLoaded(loadedAlarms);

    }

    public interface AlarmsLoadedListener{
        void onAlarmsLoaded(ArrayList<Alarm> alarms);
    }
}
