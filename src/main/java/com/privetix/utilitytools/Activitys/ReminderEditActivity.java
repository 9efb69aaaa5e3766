package com.privetix.utilitytools.Activitys;

import com.privetix.utilitytools.Activitys.model.Reminder;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.AlarmReminderReceiver;
import com.privetix.utilitytools.Services.BootReceiver;
import com.privetix.utilitytools.widgets.DTextView;

/**
 * The reminder form for the stored reminder whose id comes in the "Reminder_ID" extra. Submit
 * saves it and cancels its alarm, arming it again when it is active; delete removes both. Either
 * way the list that started this gets RESULT_OK.
 */
public class ReminderEditActivity extends ReminderAddActivity {

    @Override
    protected Reminder loadReminder() {
        tvTitle.setText(R.string.clock_edit_reminder);
        return reminderDatabase.getReminder(Integer.parseInt(getIntent().getStringExtra("Reminder_ID")));
    }

    /**
     * This binding puts set_date in setDate.
     */
    @Override
    protected DTextView dateValue() {
        return setDate;
    }

    @Override
    protected void save() {
        reminderDatabase.updateReminder(reminder);
        new AlarmReminderReceiver().cancelReminder(this, reminder.getId());
        BootReceiver.schedule(this, reminder);
        setResult(RESULT_OK);
    }

    @Override
    protected void discard() {
        reminderDatabase.deleteReminder(reminder);
        new AlarmReminderReceiver().cancelReminder(this, reminder.getId());
        setResult(RESULT_OK);
        finish();
    }
}
