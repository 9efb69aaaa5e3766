/*
 * Saves string values into the app's default SharedPreferences, which the constructor fetches once
 * from the given context.
 */
package com.privetix.utilitytools.Activitys.formats;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

//used for saving persistent data in the android device
public class PreferenceStore {
    private SharedPreferences preferences;
    private String emptyValue = "";

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void save(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so save does not
        // block and does not report a failed write.
        preferences.edit().putString(key, value).apply();
    }
}
