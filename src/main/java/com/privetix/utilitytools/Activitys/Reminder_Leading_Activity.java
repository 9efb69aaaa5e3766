/*
 * Shows a reminder that has come due. It reads the label and id from the starting Intent, loads
 * the stored reminder, animates an alarm GIF, plays a ringtone and posts a high-priority
 * notification under the reminder id. The two buttons either dismiss the alert, which stops the
 * sound and clears the notification, or delete the reminder from the database and cancel its
 * scheduled alarm as well. The ringtone, notification manager and reminder set in onCreate are
 * shared with the click handler and onDestroy, so onCreate must run first.
 */
package com.privetix.utilitytools.Activitys;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.database.ReminderDatabase;
import com.privetix.utilitytools.Activitys.model.Reminder;
import com.bumptech.glide.Glide;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.AlarmReminderReceiver;
import com.privetix.utilitytools.widgets.DButton;
import com.privetix.utilitytools.widgets.DTextView;

public class Reminder_Leading_Activity extends AppCompatActivity {
    @BindView(R.id.tvReminderTitle)
    DTextView tvReminderTitle;
    @BindView(R.id.aniAlarm)
    ImageView aniAlarm;
    @BindView(R.id.btnDeleteAlarm)
    DButton btnDeleteAlarm;
    @BindView(R.id.dismiss_btn)
    DButton dismissBtn;
    /**
     * Started in onCreate and stopped by either button or by onDestroy; it stays null when no
     * default sound can be resolved, which is why every use checks for null first.
     */
    Ringtone ringtone;
    /**
     * Set to 0 when the Intent carries no id. It is used both to load the reminder and as the
     * notification id, so the notification posted here and the one cancelled later are the same.
     */
    int reminderId=0;
    NotificationManager notificationManager;
    private AlarmReminderReceiver alarmReceiver;
    private ReminderDatabase reminderStore;
    private Reminder reminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Let the window extend outside the screen bounds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder__leading_);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("Reminder Lable");
        Log.i("Reminder Lable", title);

        reminderId = getIntent().getIntExtra("Reminder ID",0);
        Log.i("Reminder ID",""+ reminderId);

        reminderStore =new ReminderDatabase(this);
        alarmReceiver = new AlarmReminderReceiver();
        // Looks up the stored reminder by id; the delete button later passes this same object back
        // to the database to remove it.
        reminder = reminderStore.getReminder(reminderId);

        Glide.with(this)
                .load(R.drawable.alarm_clock_g)
                .asGif()
                .placeholder(R.drawable.alarm_placeholde)
                .into(aniAlarm);

        // Tries the default ringtone first and falls back to the default alarm sound only when no
        // ringtone Uri is set.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }
        ringtone = RingtoneManager.getRingtone(Reminder_Leading_Activity.this, uri);
        if(ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }

        tvReminderTitle.setText(title);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.reminder_notification);
        builder.setColor(ContextCompat.getColor(this, R.color.accent));

        builder.setContentTitle("Reminder");
        builder.setContentText(title);
        builder.setTicker(title);

        // Android reads this array as alternating pauses and vibrations, starting with a pause. It
        // waits 200 ms, then gives five 2000 ms buzzes, each followed by a 500 ms gap, and ends on
        // one 5000 ms buzz. That is 15 s of vibration in about 17.7 s in all.
        long[] pattern = {200, 2000,500,2000,500,
                2000, 500, 2000,500,2000,500,5000};
        builder.setVibrate(pattern);
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        // Post the notification under the reminder id so it can be cancelled later
        notificationManager.notify(reminderId, builder.build());

    }

    /**
     * The sound stops when the screen closes, also when it is left with the back button.
     */
    @Override
    protected void onDestroy() {
        if(ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        super.onDestroy();
    }


    /**
     * Handles both buttons; the generated binding class routes their clicks here.
     */
    @OnClick({R.id.dismiss_btn, R.id.btnDeleteAlarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDeleteAlarm:
                if(ringtone != null && ringtone.isPlaying()) {
                    ringtone.stop();
                }
                // Delete removes the stored reminder, cancels its pending alarm and clears its
                // notification, each keyed by reminderId. It then opens UtilityActivity and closes
                // this screen.
                reminderStore.deleteReminder(reminder);
                alarmReceiver.cancelReminder(Reminder_Leading_Activity.this, reminderId);
                notificationManager.cancel(reminderId);
                Toast.makeText(getApplicationContext(),"Reminder Delete Successfully",Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Reminder_Leading_Activity.this,UtilityActivity.class));
                finish();
                break;
            case R.id.dismiss_btn:
                if(ringtone != null && ringtone.isPlaying()) {
                    ringtone.stop();
                }
                // Dismiss only stops the sound and clears the notification; the stored reminder
                // and its scheduled alarm are left as they are.
                notificationManager.cancel(reminderId);
                finish();
                break;
        }
    }
}
