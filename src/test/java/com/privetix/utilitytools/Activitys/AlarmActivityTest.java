/*
 * Robolectric tests that drive the alarm screens from end to end against a new AlarmDatabase in
 * each test. Alarms are stored directly with store() or entered through the editor with save().
 * Each test then checks the list rows, the alarms recorded by the shadow AlarmManager, or the
 * ringing screen. The list only starts a LoadAlarmsService request, so loadAlarms() must run after
 * the list opens or returns to the front. laidOut() must measure the RecyclerView before any row
 * can be read.
 */
package com.privetix.utilitytools.Activitys;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.privetix.utilitytools.Activitys.database.AlarmDatabase;
import com.privetix.utilitytools.Models.Alarm;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.AlarmReceiver;
import com.privetix.utilitytools.Services.LoadAlarmsService;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alarm jobs through their screens: list, add, edit, swipe away, ring.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    /**
     * Indexed by day number minus one; a row whose alarm has a single day shows that day's entry,
     * as the first test asserts.
     */
    private static final String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    /**
     * Runs parallel to DAYS, Monday first, so save() can tick day d with DAY_IDS[d - 1].
     */
    private static final int[] DAY_IDS = {R.id.edit_alarm_mon, R.id.edit_alarm_tues, R.id.edit_alarm_wed,
            R.id.edit_alarm_thurs, R.id.edit_alarm_fri, R.id.edit_alarm_sat, R.id.edit_alarm_sun};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm the app sets or cancels, so tests check scheduling by reading
     * its list instead of waiting for time to pass.
     */
    private final ShadowAlarmManager alarmManager =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private AlarmDatabase database;

    @Before
    public void openNewDatabase() throws Exception {
        ScreenTests.reset();
        // The singleton outlives a test; each test has its own application and files.
        Field instance = AlarmDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null means a static field; the second clears it, so getInstance on the next
        // line builds a database on this test's application.
        instance.set(null, null);
        database = AlarmDatabase.getInstance(app);
    }

    /** 1 = Monday ... 7 = Sunday, as the alarm's days. */
    private static int day(Calendar calendar) {
        // Calendar numbers Sunday 1 through Saturday 7; shifting by 5 modulo 7 makes Monday 1 and
        // Sunday 7. For Monday (2), (2 + 5) % 7 + 1 = 1; for Sunday (1), 6 % 7 + 1 = 7; for
        // Saturday (7), 12 % 7 + 1 = 6.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    /**
     * Today moved by addDays (negative goes back), at hour:minute with seconds and milliseconds
     * zeroed, so the result can be compared exactly with a scheduled triggerAtTime.
     */
    private static Calendar at(int addDays, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private Alarm store(long time, String label, int... days) {
        // The value addAlarm returns goes in as the Alarm's first argument. The ticked days are
        // then written back with updateAlarm, so calling with no days stores an alarm that has no
        // day.
        Alarm alarm = new Alarm(database.addAlarm(), time, label);
        for (int day : days) {
            alarm.setDay(day, true);
        }
        database.updateAlarm(alarm);
        return alarm;
    }

    /** Runs the load the list asked for, as the service would, and delivers its answer. */
    private void loadAlarms() {
        Intent service;
        // Each call removes one started-service intent from the shadow's queue. The loop therefore
        // runs every pending load once, synchronously through handleIntent, until none are left.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildIntentService(LoadAlarmsService.class, service).create().handleIntent();
        }
        // The loaded alarms reach the list through work posted to the main looper, which only runs
        // when the looper is idled.
        ShadowLooper.idleMainLooper();
    }

    private ActivityController<AlarmActivity> openList() {
        ActivityController<AlarmActivity> list = Robolectric.buildActivity(AlarmActivity.class).setup();
        loadAlarms();
        return list;
    }

    /** The list comes back to the front, as when the editor closes. */
    private RecyclerView reshow(ActivityController<AlarmActivity> list) {
        // Stopping and restarting the activity runs its start and resume callbacks again, which is
        // where the list asks for a reload; loadAlarms then runs that reload.
        list.pause().stop().start().resume();
        loadAlarms();
        return laidOut(list);
    }

    private static RecyclerView laidOut(ActivityController<AlarmActivity> list) {
        RecyclerView rv = list.get().findViewById(R.id.recycler);
        // A RecyclerView creates no child views until it is measured and laid out; without this
        // step getChildAt(0) would return null. 480 by 800 leaves room for the rows these tests
        // use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static String rowText(RecyclerView rv, int id) {
        // Reads the first row only; each test that calls this has one alarm.
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** Fills the editor started by this intent and saves. */
    private AddEditAlarmActivity save(Intent intent, int hour, int minute, String label, int... days) {
        // The intent decides whether the editor adds or edits. The picker takes a 24-hour hour,
        // each day 1 to 7 ticks its box through DAY_IDS, and clicking the save menu item saves.
        // The editor is returned so the caller can check that it finished.
        AddEditAlarmActivity editor = Robolectric.buildActivity(AddEditAlarmActivity.class, intent).setup().get();
        TimePicker picker = editor.findViewById(R.id.edit_alarm_time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        ((EditText) editor.findViewById(R.id.edit_alarm_label)).setText(label);
        for (int day : days) {
            ((CheckBox) editor.findViewById(DAY_IDS[day - 1])).setChecked(true);
        }
        shadowOf(editor).clickMenuItem(R.id.action_save);
        return editor;
    }

    @Test
    public void alarmAddedInTheEditorIsListedAndSetAtItsNextDay() {
        ActivityController<AlarmActivity> list = openList();
        // The add button starts the editor through the application; the intent is taken from the
        // shadow's queue and then fed to save().
        list.get().findViewById(R.id.add_alarm).performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(AddEditAlarmActivity.class.getName(), add.getComponent().getClassName());

        Calendar tomorrow = at(1, 7, 30);
        // Ticking only tomorrow's weekday makes tomorrow at 7:30 the next ring, whatever time of
        // day the test runs.
        assertTrue(save(add, 7, 30, "Wake up", day(tomorrow)).isFinishing());

        ShadowAlarmManager.ScheduledAlarm set = alarmManager.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, set.type);
        assertEquals(tomorrow.getTimeInMillis(), set.triggerAtTime);
        RecyclerView rv = reshow(list);
        assertEquals(1, rv.getAdapter().getItemCount());
        // 7:30 in the 24-hour picker is shown as "7:30" with "AM" in its own view.
        assertEquals("7:30", rowText(rv, R.id.ar_time));
        assertEquals("AM", rowText(rv, R.id.ar_am_pm));
        assertEquals(DAYS[day(tomorrow) - 1], rowText(rv, R.id.ar_days));
    }

    @Test
    public void alarmWithNoDayIsSetOnceAtItsTime() {
        // 23:59 today is later than nearly any moment the test can run. With no day ticked,
        // exactly one alarm at that time is expected, with interval 0, so it does not repeat.
        save(AddEditAlarmActivity.buildIntent(app, 2), 23, 59, "Once");

        List<ShadowAlarmManager.ScheduledAlarm> set = alarmManager.getScheduledAlarms();
        assertEquals(1, set.size());
        assertEquals(at(0, 23, 59).getTimeInMillis(), set.get(0).triggerAtTime);
        assertEquals(0, set.get(0).interval);
        assertEquals("Once", database.getAlarms().get(0).getLabel());
    }

    @Test
    public void alarmStoredWeeksAgoIsSetForItsNextDayToCome() {
        Calendar tomorrow = at(1, 6, 0);
        // Stored 20 days in the past with one weekday ticked, the alarm must be moved forward to
        // the next such day, tomorrow, rather than set at its stored time.
        AlarmReceiver.scheduleAlarm(app, store(at(-20, 6, 0).getTimeInMillis(), "Run", day(tomorrow)));

        assertEquals(tomorrow.getTimeInMillis(), alarmManager.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void leavingTheAddScreenUnsavedKeepsNoAlarm() {
        ActivityController<AddEditAlarmActivity> editor =
                Robolectric.buildActivity(AddEditAlarmActivity.class, AddEditAlarmActivity.buildIntent(app, 2)).setup();
        // Just opening the add screen already creates a row, and leaving with back removes it.
        assertEquals(1, database.getAlarms().size());

        editor.get().onBackPressed();
        assertTrue(database.getAlarms().isEmpty());
    }

    @Test
    public void editingAnAlarmChangesItsRow() {
        store(at(0, 8, 0).getTimeInMillis(), "Gym");
        ActivityController<AlarmActivity> list = openList();
        // Clicking the stored alarm's row opens the editor on that alarm.
        laidOut(list).getChildAt(0).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();

        save(edit, 18, 45, "Gym", 1, 2, 3, 4, 5, 6, 7);
        RecyclerView rv = reshow(list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("6:45", rowText(rv, R.id.ar_time));
        assertEquals("PM", rowText(rv, R.id.ar_am_pm));
        // 18:45 is shown as 6:45 PM, and ticking all seven days is summed up as "EVERY DAY" rather
        // than a list of days.
        assertEquals("EVERY DAY", rowText(rv, R.id.ar_days));
    }

    @Test
    public void swipingAnAlarmAwayDeletesAndCancelsIt() throws Exception {
        // The alarm is scheduled first so that there is a set alarm for the swipe to cancel.
        AlarmReceiver.scheduleAlarm(app, store(at(0, 6, 0).getTimeInMillis(), "Run", 1, 3, 5));
        ActivityController<AlarmActivity> list = openList();
        RecyclerView rv = laidOut(list);
        // The ItemTouchHelper keeps its callback in a private field. The helper is the list's
        // first item decoration, so calling onSwiped on the callback has the same effect as a
        // finished left swipe on row 0.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(0)))
                .onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // Idling runs whatever the swipe posted, and loadAlarms runs the reload it requested,
        // before the database, the alarm manager and the list are checked.
        ShadowLooper.idleMainLooper();
        loadAlarms();

        assertTrue(database.getAlarms().isEmpty());
        assertTrue(alarmManager.getScheduledAlarms().isEmpty());
        assertEquals(0, laidOut(list).getAdapter().getItemCount());
    }

    @Test
    public void deletingInTheEditorDeletesAndCancelsTheAlarm() {
        Alarm alarm = store(at(0, 6, 0).getTimeInMillis(), "Run");
        AlarmReceiver.rescheduleAlarm(app, alarm);
        // The alarm is passed as the "alarm_extra" extra so that the editor opens on an alarm that
        // already exists.
        Intent edit = AddEditAlarmActivity.buildIntent(app, 1).putExtra("alarm_extra", alarm);
        AddEditAlarmActivity editor = Robolectric.buildActivity(AddEditAlarmActivity.class, edit).setup().get();

        shadowOf(editor).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
        assertTrue(database.getAlarms().isEmpty());
        assertTrue(alarmManager.getScheduledAlarms().isEmpty());
    }

    @Test
    public void ringingAlarmShowsItsLabelUntilDismissedAndIsSetForItsNextDay() {
        Calendar rang = Calendar.getInstance();
        // The alarm time is one minute ago, with today's weekday and the day two days on ticked.
        // Firing the set alarm rings it now, and today's slot is then already past, so the next
        // one must be two days on.
        rang.add(Calendar.MINUTE, -1);
        Calendar twoDaysOn = (Calendar) rang.clone();
        twoDaysOn.add(Calendar.DAY_OF_MONTH, 2);
        AlarmReceiver.rescheduleAlarm(app, store(rang.getTimeInMillis(), "Wake up", day(rang), day(twoDaysOn)));

        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmLandingPageActivity.class.getName(), ring.getComponent().getClassName());
        ActivityController<AlarmLandingPageActivity> screen =
                Robolectric.buildActivity(AlarmLandingPageActivity.class, ring).setup();
        assertEquals("Wake up", ((TextView) screen.get().findViewById(R.id.tvAlarmLable)).getText().toString());
        List<ShadowAlarmManager.ScheduledAlarm> set = alarmManager.getScheduledAlarms();
        assertEquals(1, set.size());
        // Still exactly one alarm is scheduled: the ring replaces it with the next slot rather
        // than adding one.
        assertEquals(twoDaysOn.getTimeInMillis(), set.get(0).triggerAtTime);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        screen.get().findViewById(R.id.dismiss_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isFinishing());
        // Vibration is checked after destroy, so the test holds whether the screen stops it on
        // dismiss or at some point in its teardown.
        screen.pause().stop().destroy();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void ringingScreenOpensTheHomeScreenAndSetsNoOneTimeAlarmAgain() {
        Alarm once = store(System.currentTimeMillis(), "Once");
        // The ringing screen is opened directly with the extras it reads, "AlarmLable" and
        // "AlarmDAta", without going through the receiver.
        Intent ring = new Intent(app, AlarmLandingPageActivity.class)
                .putExtra("AlarmLable", "Once").putExtra("AlarmDAta", once);
        AlarmLandingPageActivity screen = Robolectric.buildActivity(AlarmLandingPageActivity.class, ring).setup().get();
        // An alarm with no day gets nothing scheduled once it has rung.
        assertTrue(alarmManager.getScheduledAlarms().isEmpty());

        screen.findViewById(R.id.load_main_activity_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.privetix.utilitytools.Activitys.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
