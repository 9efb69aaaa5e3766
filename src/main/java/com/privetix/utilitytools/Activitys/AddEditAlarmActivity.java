package com.privetix.utilitytools.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.privetix.utilitytools.Activitys.database.AlarmDatabase;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Fragments.AddEditAlarmFragment;
import com.privetix.utilitytools.Models.Alarm;
import com.privetix.utilitytools.R;

/**
 * Hosts AddEditAlarmFragment under an action bar that holds its save and delete menu. Edit mode
 * takes the alarm from "alarm_extra"; add mode stores a new alarm first, as the fragment saves by
 * updating its row, and removes that row again when the screen is left without saving.
 */
public class AddEditAlarmActivity extends BaseActivity {

    public static final int EDIT_ALARM = 1;
    public static final int ADD_ALARM = 2;
    private static final String MODE_EXTRA = "mode_extra";

    public static Intent buildIntent(Context context, int mode) {
        Intent intent = new Intent(context, AddEditAlarmActivity.class);
        intent.putExtra(MODE_EXTRA, mode);
        return intent;
    }

    private boolean isAddMode() {
        return getIntent().getIntExtra(MODE_EXTRA, EDIT_ALARM) == ADD_ALARM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarms_add_edit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(isAddMode() ? R.string.alarms_add_title : R.string.alarms_edit_title);
        if (savedInstanceState == null) {
            Alarm alarm = isAddMode()
                    ? new Alarm(AlarmDatabase.getInstance(this).addAlarm())
                    : getIntent().<Alarm>getParcelableExtra("alarm_extra");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.alarms_edit_container, AddEditAlarmFragment.newInstance(alarm))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (isAddMode()) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.alarms_edit_container);
            Alarm alarm = fragment.getArguments().getParcelable("alarm_extra");
            AlarmDatabase.getInstance(this).deleteAlarm(alarm);
        }
        super.onBackPressed();
    }
}
