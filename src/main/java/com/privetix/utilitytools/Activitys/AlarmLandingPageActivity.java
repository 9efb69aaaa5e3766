package com.privetix.utilitytools.Activitys;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.privetix.utilitytools.Models.Alarm;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.AlarmReceiver;
import com.privetix.utilitytools.widgets.DButton;
import com.privetix.utilitytools.widgets.DTextView;

/**
 * The ringing screen AlarmReceiver opens, over the lock screen. It shows the alarm's label and
 * animation and sounds and vibrates until a button is pressed. A repeating alarm is set again for
 * its next day here, as nothing else sets it again.
 */
public class AlarmLandingPageActivity extends AppCompatActivity {
    @BindView(R.id.aniAlarm)
    ImageView aniAlarm;
    @BindView(R.id.load_main_activity_btn)
    DButton loadMainActivityBtn;
    @BindView(R.id.dismiss_btn)
    DButton dismissBtn;
    @BindView(R.id.tvAlarmLable)
    DTextView tvAlarmLable;
    Ringtone ringtone;
    Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.alarms_landing_page);
        ButterKnife.bind(this);

        tvAlarmLable.setText(getIntent().getStringExtra("AlarmLable"));
        Glide.with(this).load(R.drawable.alarmanimation).asGif().placeholder(R.drawable.alarm_clock).into(aniAlarm);

        Alarm alarm = getIntent().getParcelableExtra("AlarmDAta");
        if (savedInstanceState == null && alarm.getDays().indexOfValue(true) >= 0) {
            AlarmReceiver.scheduleAlarm(this, alarm);
        }

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        ringtone = RingtoneManager.getRingtone(this, uri);
        if (ringtone != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(true);
            }
            ringtone.play();
        }
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }
    }

    /**
     * The sound stops when the screen closes, whichever way it is left.
     */
    @Override
    protected void onDestroy() {
        if (ringtone != null) {
            ringtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.load_main_activity_btn, R.id.dismiss_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.load_main_activity_btn) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
