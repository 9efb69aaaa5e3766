/*
 * Feeds a RecyclerView with alarm rows that show the alarm's time, its AM/PM marker and a summary
 * of its repeat days, and opens the edit screen when a row is tapped. setAlarms supplies the list,
 * and onCreateViewHolder and onBindViewHolder hand off to inflateAlarmRow and bindAlarmRow.
 * deleteAlarm cancels an alarm and removes it from the database. The highlight color and day
 * abbreviations are read from resources on the first bind and shared by later rows, and
 * buildDaysText needs both loaded first.
 */
package com.privetix.utilitytools.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privetix.utilitytools.Activitys.AddEditAlarmActivity;
import com.privetix.utilitytools.Activitys.database.AlarmDatabase;
import com.privetix.utilitytools.Activitys.util.AlarmUtils;
import com.privetix.utilitytools.Models.Alarm;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.AlarmReceiver;
import com.privetix.utilitytools.widgets.DTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AlarmAdapter extends RecyclerView.Adapter {

    /**
     * -1 marks the color as not yet loaded; bindAlarmRow fills it from resources on the first
     * bind.
     */
    private int highlightColor = -1;
    private String[] dayAbbreviations;
    private List<Alarm> alarms;

    /**
     * Appends the abbreviation of each day whose flag is set, coloured with highlightColor, and
     * falls back to "ONES A TIME," when no day is set. valueAt reads the i-th stored entry rather
     * than key i, so the array needs an entry for each of the seven days in order, and
     * dayAbbreviations needs at least seven entries.
     */
    private Spannable buildDaysText(Alarm alarm) {
        final SparseBooleanArray days = alarm.getDays();
        Log.i("Days:-", String.valueOf(days));
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        for (int i = 0; i < 7; i++) {
            int start = ssb.length();
            Log.i("startIndex:-", String.valueOf(start));
            final String dayAbbreviation = dayAbbreviations[i];
            Log.i("Perticular Day:-", String.valueOf(dayAbbreviation));
            // end is where this abbreviation will end, so the span covers exactly the day just
            // appended.
            int end = start + dayAbbreviation.length();
            Log.i("EndIndex:-", String.valueOf(end));
            if (days.valueAt(i)) {
                ssb.append(dayAbbreviation);
                ssb.append("");
                Log.i("Builder Lenght:-", String.valueOf(ssb));
                ssb.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (ssb.length() == 0) {
            ssb.append("ONES A TIME,");
        }

        return ssb;
    }

    public AlarmViewHolder inflateAlarmRow(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.alarm_row, parent, false);

        return new AlarmViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    public void bindAlarmRow(AlarmViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        if (highlightColor == -1) {
            highlightColor = ContextCompat.getColor(context,R.color.colorPrimaryText);
        }

        if (dayAbbreviations == null) {
            dayAbbreviations = context.getResources().getStringArray(R.array.days_abbreviated);
        }

        final Alarm alarm = alarms.get(position);

        holder.timeText.setText(AlarmUtils.getReadableTime(alarm.getTime()));
        holder.amPmText.setText(AlarmUtils.getAmPm(alarm.getTime()));
        String d = new SimpleDateFormat("EEEE").format(new Date());
        // The length of the built text picks the label: 28 or more characters shows "EVERY DAY",
        // exactly 9 shows "ONES" and cancels the scheduled alarm, and any other length shows the
        // text minus its last character. With no days set the text is "ONES A TIME," of 12
        // characters, so it lands in the last branch and shows "ONES A TIME".
        int daysLength = String.valueOf(buildDaysText(alarm)).length();
        Log.i("Value Integer",""+daysLength);
        if (daysLength >= 28){
            holder.daysText.setText("EVERY DAY");
            holder.daysText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
        }
        else if (daysLength == 9){
            holder.daysText.setText("ONES");
            AlarmReceiver.cancelAlarm(context, alarm);
        }
        else {

            String daysText = String.valueOf(buildDaysText(alarm));
            Log.i("DAyss:",""+daysText);
            holder.daysText.setText(daysText.substring(0, daysText.length()-1));
        }

        // Reopens the alarm in AddEditAlarmActivity's edit mode, passing the bound Alarm under
        // "alarm_extra".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = v.getContext();
                Intent intent = AddEditAlarmActivity.buildIntent(c, AddEditAlarmActivity.EDIT_ALARM);
                intent.putExtra("alarm_extra", alarm);
                c.startActivity(intent);
            }
        });

    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setAlarms(List<Alarm> alarms) {
        this.alarms = alarms;
        notifyDataSetChanged();
    }

    /**
     * Cancels the scheduled alarm before deleting its row, and reports success only when the
     * database reports exactly one deleted row. The adapter's own list is not changed here.
     */
    public boolean deleteAlarm(Context context, int position) {
        Alarm alarm = alarms.get(position);
        AlarmReceiver.cancelAlarm(context, alarm);
        final int count = AlarmDatabase.getInstance(context).deleteAlarm(alarm);
        notifyDataSetChanged();
        return count == 1;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setAlarms has supplied a list.
        return alarms == null ? 0 : alarms.size();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlarmRow((AlarmViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateAlarmRow(parent, viewType);
    }

    /**
     * Holds the views of one alarm row, looked up once when the row is inflated so that binding
     * can reuse them.
     */
    public static final class AlarmViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout backgroundView;

        public CardView foregroundCard;

        public DTextView timeText;

        public DTextView amPmText;

        public DTextView daysText;

        AlarmViewHolder(View itemView) {
            super(itemView);

            this.backgroundView = itemView.findViewById(R.id.view_background);

            this.foregroundCard = itemView.findViewById(R.id.lyAlarmFourground);
            this.timeText = itemView.findViewById(R.id.ar_time);
            this.amPmText = itemView.findViewById(R.id.ar_am_pm);
            this.daysText = itemView.findViewById(R.id.ar_days);
        }
    }
}
