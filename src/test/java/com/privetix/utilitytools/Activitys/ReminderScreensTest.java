/*
 * Exercises reminders end to end. UtilityActivity lists them, ReminderAddActivity and
 * ReminderEditActivity save them, AlarmManager holds their alarms and Reminder_Leading_Activity
 * rings. A test either fills the form through fillForm or writes rows straight into
 * ReminderDatabase with store, and opens the clock screen with openClock. openClock sets the
 * clockController and clock fields, so it must run before fillForm, rows() or any pause/resume.
 * Alarm times are compared against expectedTrigger, and the BootReceiver component state is read
 * to see whether it is enabled or disabled after adds and deletes.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.utilitytools.Activitys.database.ReminderDatabase;
import com.privetix.utilitytools.Activitys.model.Reminder;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Services.BootReceiver;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reminder jobs through the clock screen, the reminder form and the ringing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the application context, so the test reads and writes the same rows the screens
     * see.
     */
    private final ReminderDatabase database = new ReminderDatabase(app);
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
    /**
     * Set only by openClock; still null before it runs.
     */
    private ActivityController<UtilityActivity> clockController;
    private UtilityActivity clock;

    @Before
    public void grantWakeLock() {
        ScreenTests.reset();
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK);
    }

    @Test
    public void reminderAddedThroughFormIsListedAndItsAlarmSet() {
        openClock();
        Calendar at = tomorrowAt(12, 30);
        ReminderAddActivity form = fillForm("Call Bob", at);
        // The repeat switch is turned on before the count and type are chosen.
        form.findViewById(R.id.repeat_switch).performClick();
        form.findViewById(R.id.RepeatNo).performClick();
        // In the count dialog, the EditText is the first child of the custom frame. Typing 2 and
        // confirming sets the repeat count.
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) count.findViewById(R.id.custom)).getChildAt(0)).setText("2");
        click(((AlertDialog) count).getButton(DialogInterface.BUTTON_POSITIVE));
        form.findViewById(R.id.RepeatType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);
        click(form.findViewById(R.id.imgSubmit));
        assertTrue(form.isFinishing());

        // The clock screen comes back, and TimerFragment reloads its list on resume.
        clockController.pause().resume();
        View row = rows().get(0);
        assertEquals("Call Bob", text(row, R.id.tvRecycleTitle));
        // The row shows the date as dd/MM/yyyy, then the 24-hour time, for example "<tomorrow's
        // date> 12:30".
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(at.getTime()) + " 12:30",
                text(row, R.id.tvRecycleTime));
        assertEquals("Every 2 Day(s)", text(row, R.id.tvRecycleRepeatinfo));
        ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        // Allows 5000 ms of slack, because expectedTrigger reads "now" a moment after the screen
        // did.
        assertEquals(expectedTrigger(at), alarm.getTriggerAtMs(), 5000);
        assertEquals(2 * 86400000L, alarm.getIntervalMs());
        // Saving a reminder leaves the boot receiver component enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
    }

    @Test
    public void firedReminderRingsWithItsTitleAndDeleteRemovesIt() throws Exception {
        openClock();
        // The form is submitted straight from fillForm, with no repeat set.
        click(fillForm("Take pills", tomorrowAt(8, 0)).findViewById(R.id.imgSubmit));

        // Sends the alarm's PendingIntent by hand, as if the alarm fired, and then idles the
        // looper so the receiver runs and starts the ringing screen.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The ring intent is started from the application, not from an activity, so it is read
        // from the app's shadow.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(Reminder_Leading_Activity.class.getName(), ring.getComponent().getClassName());
        Reminder_Leading_Activity ringing = Robolectric.buildActivity(Reminder_Leading_Activity.class, ring).setup().get();
        assertEquals("Take pills", ((TextView) ringing.findViewById(R.id.tvReminderTitle)).getText().toString());

        // Delete on the ringing screen removes the row and cancels its alarm, then goes back to
        // the clock screen.
        click(ringing.findViewById(R.id.btnDeleteAlarm));
        assertTrue(database.getAllReminders().isEmpty());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        assertEquals(UtilityActivity.class.getName(),
                shadowOf(ringing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editingChangesTheListedTimeAndOrder() {
        // Stored directly with no alarms, and in reverse time order, so the list's sorting shows.
        store("Lunch", tomorrowAt(12, 30));
        store("Gym", tomorrowAt(9, 0));
        openClock();
        // 12:30 sorts after 09:00.
        assertEquals("Gym", text(rows().get(0), R.id.tvRecycleTitle));

        // Tapping a row starts the edit screen for a result; the test builds the form from that
        // request's intent.
        rows().get(0).performClick();
        Intent edit = shadowOf(clock).getNextStartedActivityForResult().intent;
        ReminderEditActivity form = Robolectric.buildActivity(ReminderEditActivity.class, edit).setup().get();
        assertEquals("Gym", form.reminderTitle.getText().toString());
        form.findViewById(R.id.time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Moving this reminder from 09:00 to 13:00 puts it after the one at 12:30, so the two rows
        // swap.
        picker.updateTime(13, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form.findViewById(R.id.imgSubmit));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        clockController.pause().resume();
        assertEquals("Lunch", text(rows().get(0), R.id.tvRecycleTitle));
        assertTrue(text(rows().get(1), R.id.tvRecycleTime).endsWith(" 13:00"));
        // The edit also re-arms the alarm at the new time, within the same 5000 ms tolerance.
        assertEquals(expectedTrigger(tomorrowAt(13, 0)),
                shadowOf(alarmManager).getNextScheduledAlarm().getTriggerAtMs(), 5000);
    }

    @Test
    public void theEditResultReachesTheListFragment() {
        store("Gym", tomorrowAt(9, 0));
        openClock();
        rows().get(0).performClick();
        Intent edit = shadowOf(clock).getNextStartedActivityForResult().intent;
        ReminderEditActivity form = Robolectric.buildActivity(ReminderEditActivity.class, edit).setup().get();
        form.reminderTitle.setText("Swim");
        click(form.findViewById(R.id.imgSubmit));

        // With no pause and resume, only TimerFragment.onActivityResult reloads the list.
        shadowOf(clock).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("Swim", text(rows().get(0), R.id.tvRecycleTitle));
    }

    @Test
    public void longPressDeleteRemovesTheReminderAndItsAlarmAndTheLastDisablesBootReceiver() {
        // Both reminders get alarms through BootReceiver.schedule, so the deletes can be seen
        // cancelling them. store hands back the reminder with its database id set.
        BootReceiver.schedule(app, store("Pay rent", tomorrowAt(10, 0)));
        BootReceiver.schedule(app, store("Gym", tomorrowAt(11, 0)));
        openClock();

        // The first delete leaves one reminder, one row, one alarm and an enabled receiver. The
        // second empties all three and disables the receiver.
        longPressDelete();
        assertEquals(1, database.getAllReminders().size());
        assertEquals(1, rows().size());
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());

        longPressDelete();
        assertTrue(database.getAllReminders().isEmpty());
        assertTrue(rows().isEmpty());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());
    }

    /** The long press picks the row and opens the list's context menu; its one item is Delete. */
    private void longPressDelete() {
        rows().get(0).performLongClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private int bootReceiverState() {
        // Returns one of PackageManager's COMPONENT_ENABLED_STATE values.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class));
    }

    @Test
    public void emptyTitleIsRefused() {
        // Built without an intent, not opened from the clock screen.
        ReminderAddActivity form = Robolectric.buildActivity(ReminderAddActivity.class).setup().get();
        // A title of spaces counts as empty: submit leaves the form open, sets an error on the
        // title and writes nothing.
        form.reminderTitle.setText("   ");
        click(form.findViewById(R.id.imgSubmit));

        assertFalse(form.isFinishing());
        assertNotNull(form.reminderTitle.getError());
        assertTrue(database.getAllReminders().isEmpty());
    }

    private void openClock() {
        // setup() takes the clock screen to resumed, so a later pause().resume() can trigger the
        // list reload.
        clockController = Robolectric.buildActivity(UtilityActivity.class).setup();
        clock = clockController.get();
    }

    /**
     * Opens the form from the list's add button and sets its title, date and time.
     */
    private ReminderAddActivity fillForm(String title, Calendar at) {
        // Takes the add button's intent off the queue and builds the form from it; the date and
        // time are then set through their picker dialogs.
        click(clock.findViewById(R.id.add_reminder));
        Intent add = shadowOf(clock).getNextStartedActivity();
        ReminderAddActivity form = Robolectric.buildActivity(ReminderAddActivity.class, add).setup().get();
        form.reminderTitle.setText(title);
        form.findViewById(R.id.date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, the same convention updateDate uses, so it is passed
        // through unchanged.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        form.findViewById(R.id.time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return form;
    }

    private Reminder store(String title, Calendar at) {
        Reminder reminder = new Reminder();
        reminder.setTitle(title);
        // The time fields come from ReminderAddActivity.setWhen. The flags are strings: not
        // repeating, and active.
        ReminderAddActivity.setWhen(reminder, at);
        reminder.setRepeat("false");
        reminder.setRepeatNo("1");
        reminder.setRepeatType("Hour");
        reminder.setActive("true");
        // The id returned by addReminder is stored on the reminder, so later schedule and delete
        // calls refer to that row.
        reminder.setId(database.addReminder(reminder));
        return reminder;
    }

    /**
     * Clicks, then runs the main looper: dialog buttons act through it, and ButterKnife's debounce
     * is cleared there.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> rows() {
        RecyclerView list = clock.findViewById(R.id.reminder_list);
        // A RecyclerView has no child views until it is measured and laid out, so it is forced to
        // 1080×1920 first. The children counted are the attached row views, not the adapter's item
        // count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Calendar tomorrowAt(int hour, int minute) {
        // Local time tomorrow at the given hour and minute, with seconds and milliseconds set to
        // zero, so the row shows exactly HH:mm.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    /**
     * AlarmReminderReceiver arms ELAPSED_REALTIME alarms: the wall-clock wait after elapsedRealtime.
     */
    private static long expectedTrigger(Calendar at) {
        // For example, if now is 10:00:00 and the reminder is tomorrow at 08:00, the wait is 22 h
        // = 79,200,000 ms, which is added to elapsedRealtime.
        return SystemClock.elapsedRealtime() + at.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
    }
}
