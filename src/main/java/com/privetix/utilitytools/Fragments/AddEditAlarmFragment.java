/*
 * Edits one alarm that arrives in the fragment arguments. onCreateView fills the time picker,
 * label and seven day check boxes from it, and the toolbar's save and delete items lead to
 * saveAlarm and confirmDelete. Saving copies the widget values back into the Alarm, writes it with
 * AlarmDatabase.updateAlarm, schedules it through AlarmReceiver and closes the host activity.
 * Deleting asks for confirmation, cancels the scheduled alarm and deletes the row; on success it
 * relaunches LoadAlarmsService and closes. The view fields are assigned only in onCreateView, so
 * saving depends on the view having been created.
 */
package com.privetix.utilitytools.Fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.privetix.utilitytools.Activitys.database.AlarmDatabase;
import com.privetix.utilitytools.Activitys.util.TimePickerUtils;
import com.privetix.utilitytools.Models.Alarm;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.AlarmReceiver;
import com.privetix.utilitytools.Services.LoadAlarmsService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AddEditAlarmFragment extends Fragment {



    /**
     * Factory method to create a new instance of this fragment
     *
     * @param alarm the alarm to pass in as an argument
     *
     * @return a new instance of AddEditAlarmFragment
     */
    public static AddEditAlarmFragment newInstance(Alarm alarm) {
        // The key "alarm_extra" must match the one getAlarm reads, or getAlarm returns null and
        // every later use of the alarm fails.
        Bundle args = new Bundle();
        args.putParcelable("alarm_extra", alarm);

        AddEditAlarmFragment fragment = new AddEditAlarmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TimePicker timePicker;
    private EditText label;
    /**
     * The seven day boxes map to Alarm day indices 1 (Monday) through 7 (Sunday), in both
     * saveAlarm and populateDays.
     */
    private CheckBox monday;
    private CheckBox tuesday;
    private CheckBox wednesday;
    private CheckBox thursday;
    private CheckBox friday;
    private CheckBox saturday;
    private CheckBox sunday;

    /**
     * Holds the full weekday name in the default locale, for example "Monday", set in
     * onCreateView; in this class it is only logged.
     */
    String currentDay;

    private Alarm getAlarm() {
        return getArguments().getParcelable("alarm_extra");
    }

    @SuppressLint("WrongConstant")
    private void saveAlarm() {
        final Alarm alarm = getAlarm();

        // The calendar starts at the current moment, so the date stays today and only the time of
        // day is replaced. For example, a picker at 07:30 gives today at 07:30:00.000, even when
        // that moment has already passed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, TimePickerUtils.getMinute(timePicker));
        calendar.set(Calendar.HOUR_OF_DAY, TimePickerUtils.getHour(timePicker));
        // Seconds and milliseconds are cleared so the stored time falls exactly on the picked
        // minute, not on the second the user pressed save.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        alarm.setTime(calendar.getTimeInMillis());

        alarm.setLabel(label.getText().toString());
        alarm.setDay(1, monday.isChecked());
        alarm.setDay(2, tuesday.isChecked());
        alarm.setDay(3, wednesday.isChecked());
        alarm.setDay(4, thursday.isChecked());
        alarm.setDay(5, friday.isChecked());
        alarm.setDay(6, saturday.isChecked());
        alarm.setDay(7, sunday.isChecked());

            // The update counts as a success only when exactly one row changed, and any other
            // count shows the failure toast. Scheduling below runs in either case.
            int msg = (AlarmDatabase.getInstance(getContext()).updateAlarm(alarm) == 1)
                    ? R.string.update_complete
                    : R.string.update_failed;
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
       // ----------------------At least one day selected: repeating alarm----------------
        if(monday.isChecked()||tuesday.isChecked()||wednesday.isChecked()||thursday.isChecked()||friday.isChecked()||saturday.isChecked()||sunday.isChecked()){
            AlarmReceiver.scheduleAlarm(getContext(),alarm);
            getActivity().finish();
        }
// ----------------No day selected: single alarm at the chosen time----------------------------------
        else{
            Log.i("SET Alarm", "" + alarm);
            // With no day ticked, the alarm goes to rescheduleAlarm rather than scheduleAlarm.
            // Both branches then close the activity.
            AlarmReceiver.rescheduleAlarm(getContext(), alarm);
            getActivity().finish();
        }

    }

    private void populateDays(final Alarm alarm) {
        monday.setChecked(alarm.getDay(1));
        tuesday.setChecked(alarm.getDay(2));
        wednesday.setChecked(alarm.getDay(3));
        thursday.setChecked(alarm.getDay(4));
        friday.setChecked(alarm.getDay(5));
        saturday.setChecked(alarm.getDay(6));
        sunday.setChecked(alarm.getDay(7));

    }

    private void confirmDelete() {
        final Alarm alarm = getAlarm();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DeleteAlarmDialogTheme);
        builder.setTitle(R.string.delete_dialog_title);
        builder.setMessage(R.string.delete_dialog_content);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The scheduled alarm is cancelled before the database delete and does not depend
                // on whether that delete succeeds.
                AlarmReceiver.cancelAlarm(getContext(), alarm);

                int msg = (AlarmDatabase.getInstance(getContext()).deleteAlarm(alarm) == 1)
                        ? R.string.delete_complete
                        : R.string.delete_failed;
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

                // Only a successful delete reloads the alarm list and closes the screen. On
                // failure the toast shows and the edit screen stays open.
                if (msg == R.string.delete_complete){
                    LoadAlarmsService.launchLoadAlarmsService(getContext());
                    getActivity().finish();
                }
            }
        });

        // A null listener lets the No button simply dismiss the dialog.
        builder.setNegativeButton(R.string.no, null);
        builder.show();
    }

    /**
     * Creates toolbar menu options
     *
     * @param menu The options menu
     * @param inflater The menu inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_alarm_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Creates the view element of the fragment and populates it with data
     *
     * @param inflater Object to instantiate XML layout
     * @param container The current view group containing the fragment
     * @param savedInstanceState The saved state of the fragment (NULL for new instances)
     *
     * @return The root view of the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_edit_alarm, container, false);

        // Enable support toolbar options
        setHasOptionsMenu(true);

        // Initialize localized views
        final Alarm alarm = getAlarm();
        timePicker = view.findViewById(R.id.edit_alarm_time_picker);
        // The picker opens at the alarm's stored hour and minute. saveAlarm reads them back from
        // the picker.
        TimePickerUtils.setTime(timePicker, alarm.getTime());

        label = view.findViewById(R.id.edit_alarm_label);
        label.setText(alarm.getLabel());

        monday = view.findViewById(R.id.edit_alarm_mon);
        tuesday = view.findViewById(R.id.edit_alarm_tues);
        wednesday = view.findViewById(R.id.edit_alarm_wed);
        thursday = view.findViewById(R.id.edit_alarm_thurs);
        friday = view.findViewById(R.id.edit_alarm_fri);
        saturday = view.findViewById(R.id.edit_alarm_sat);
        sunday = view.findViewById(R.id.edit_alarm_sun);

        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
         currentDay= dayFormat.format(new Date());
        Log.i("Current Day:-", currentDay);

        populateDays(alarm);

        return view;
    }

    /**
     * Listener for toolbar menu options
     *
     * @param item The selected item the user clicked
     *
     * @return The result of the superclass handler
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown item ids fall through to the superclass. The return value always comes from
        // super, even after save or delete.
        switch (item.getItemId()) {
            case R.id.action_save:
                saveAlarm();
                break;
            case R.id.action_delete:
                confirmDelete();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
