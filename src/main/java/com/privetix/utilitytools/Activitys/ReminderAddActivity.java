package com.privetix.utilitytools.Activitys;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.database.ReminderDatabase;
import com.privetix.utilitytools.Activitys.formats.DateFormats;
import com.privetix.utilitytools.Activitys.model.Reminder;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Services.BootReceiver;
import com.privetix.utilitytools.widgets.DEditText;
import com.privetix.utilitytools.widgets.DTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form for a new reminder: a title, a date and a time (pickers), repeat on/off with its count and
 * unit, and active on/off (starred1 is shown while off, starred2 while on). Submit stores it and
 * arms its alarm when it is active. ReminderEditActivity is this form for a stored reminder.
 */
public class ReminderAddActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.imgSubmit)
    ImageView imgSubmit;
    @BindView(R.id.starred1)
    FloatingActionButton starred1;
    @BindView(R.id.starred2)
    FloatingActionButton starred2;
    @BindView(R.id.reminder_title)
    DEditText reminderTitle;
    @BindView(R.id.add_reminder_layout_top)
    LinearLayout addReminderLayoutTop;
    @BindView(R.id.details)
    DTextView details;
    @BindView(R.id.date_icon)
    ImageView dateIcon;
    @BindView(R.id.date_text)
    DTextView setDate;
    @BindView(R.id.set_date)
    DTextView dateText;
    @BindView(R.id.date)
    RelativeLayout date;
    @BindView(R.id.time_icon)
    ImageView timeIcon;
    @BindView(R.id.time_text)
    DTextView timeText;
    @BindView(R.id.set_time)
    DTextView setTime;
    @BindView(R.id.time)
    RelativeLayout time;
    @BindView(R.id.repeat_icon)
    ImageView repeatIcon;
    @BindView(R.id.repeat_text)
    DTextView repeatText;
    @BindView(R.id.set_repeat)
    DTextView setRepeat;
    @BindView(R.id.repeat_ll)
    LinearLayout repeatLl;
    @BindView(R.id.repeat_switch)
    Switch repeatSwitch;
    @BindView(R.id.repeat)
    RelativeLayout repeat;
    @BindView(R.id.repeat_no_icon)
    ImageView repeatNoIcon;
    @BindView(R.id.repeat_no_text)
    DTextView repeatNoText;
    @BindView(R.id.set_repeat_no)
    DTextView setRepeatNo;
    @BindView(R.id.RepeatNo)
    RelativeLayout RepeatNo;
    @BindView(R.id.repeat_type)
    ImageView repeatTypeIcon;
    @BindView(R.id.repeat_type_text)
    DTextView repeatTypeText;
    @BindView(R.id.set_repeat_type)
    DTextView setRepeatType;
    @BindView(R.id.RepeatType)
    RelativeLayout RepeatType;
    @BindView(R.id.lyAddReminderMain)
    RelativeLayout lyAddReminderMain;

    ReminderDatabase reminderDatabase;
    /**
     * The reminder the form shows and edits.
     */
    Reminder reminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_reminder_form);
        ButterKnife.bind(this);
        reminderDatabase = new ReminderDatabase(this);
        reminder = loadReminder();
        reminderTitle.setText(reminder.getTitle());
        showReminder();

        View.OnClickListener formClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        for (View view : new View[]{date, time, RepeatNo, RepeatType, starred1, starred2}) {
            view.setOnClickListener(formClick);
        }
        repeatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                reminder.setRepeat(String.valueOf(checked));
                showReminder();
            }
        });
    }

    /**
     * Titles the screen and returns the reminder the form starts from: here a new one, an hour
     * from now, active, with repeat off (every 1 hour once turned on).
     */
    protected Reminder loadReminder() {
        tvTitle.setText(R.string.clock_add_reminder);
        Reminder fresh = new Reminder();
        fresh.setTitle("");
        fresh.setRepeat("false");
        fresh.setRepeatNo("1");
        fresh.setRepeatType(BootReceiver.REPEAT_TYPES[1]);
        fresh.setActive("true");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, 1);
        setWhen(fresh, start);
        return fresh;
    }

    /**
     * The view that shows the chosen date: this binding puts set_date in dateText.
     */
    protected DTextView dateValue() {
        return dateText;
    }

    /**
     * Stores the new reminder and arms its alarm.
     */
    protected void save() {
        reminder.setId(reminderDatabase.addReminder(reminder));
        BootReceiver.schedule(this, reminder);
    }

    /**
     * Leaves without storing anything.
     */
    protected void discard() {
        finish();
    }

    @OnClick({R.id.imgBack, R.id.imgDelete, R.id.imgSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                onBackPressed();
                break;
            case R.id.imgDelete:
                discard();
                break;
            case R.id.imgSubmit:
                String title = reminderTitle.getText().toString().trim();
                if (title.isEmpty()) {
                    reminderTitle.setError(getString(R.string.clock_title_required));
                    break;
                }
                reminder.setTitle(title);
                save();
                finish();
                break;
            case R.id.date:
                final Calendar day = BootReceiver.getCalendar(reminder);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        day.set(year, month, dayOfMonth);
                        setWhen(reminder, day);
                        showReminder();
                    }
                }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.time:
                final Calendar moment = BootReceiver.getCalendar(reminder);
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        moment.set(Calendar.HOUR_OF_DAY, hour);
                        moment.set(Calendar.MINUTE, minute);
                        setWhen(reminder, moment);
                        showReminder();
                    }
                }, moment.get(Calendar.HOUR_OF_DAY), moment.get(Calendar.MINUTE), true).show();
                break;
            case R.id.RepeatNo:
                final EditText count = new EditText(this);
                count.setInputType(InputType.TYPE_CLASS_NUMBER);
                count.setText(reminder.getRepeatNo());
                new AlertDialog.Builder(this).setTitle(R.string.clock_repeat_no).setView(count)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only a count of at least 1 is taken; anything else keeps the old one.
                                String number = count.getText().toString().trim();
                                if (number.matches("[1-9][0-9]{0,3}")) {
                                    reminder.setRepeatNo(number);
                                }
                                showReminder();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            case R.id.RepeatType:
                new AlertDialog.Builder(this).setTitle(R.string.clock_repeat_type)
                        .setItems(BootReceiver.REPEAT_TYPES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                reminder.setRepeatType(BootReceiver.REPEAT_TYPES[which]);
                                showReminder();
                            }
                        }).show();
                break;
            case R.id.starred1:
            case R.id.starred2:
                reminder.setActive(String.valueOf(view.getId() == R.id.starred1));
                showReminder();
                break;
        }
    }

    /**
     * Stores the moment as the reminder's date "dd/MM/yyyy" and time "HH:mm".
     */
    static void setWhen(Reminder target, Calendar moment) {
        target.setDate(new SimpleDateFormat(DateFormats.DATE_FORMAT, Locale.US).format(moment.getTime()));
        target.setTime(new SimpleDateFormat("HH:mm", Locale.US).format(moment.getTime()));
    }

    void showReminder() {
        boolean repeating = "true".equals(reminder.getRepeat());
        boolean active = "true".equals(reminder.getActive());
        dateValue().setText(reminder.getDate());
        setTime.setText(reminder.getTime());
        repeatSwitch.setChecked(repeating);
        setRepeat.setText(repeating
                ? getString(R.string.clock_every, reminder.getRepeatNo(), reminder.getRepeatType())
                : getString(R.string.clock_repeat_off));
        repeatLl.setVisibility(repeating ? View.VISIBLE : View.GONE);
        setRepeatNo.setText(reminder.getRepeatNo());
        setRepeatType.setText(reminder.getRepeatType());
        starred1.setVisibility(active ? View.GONE : View.VISIBLE);
        starred2.setVisibility(active ? View.VISIBLE : View.GONE);
    }
}
