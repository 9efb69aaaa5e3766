package com.privetix.utilitytools.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Fragments.AlarmMainFragment;
import com.privetix.utilitytools.R;

/**
 * The alarm screen opened from the home screen: the common header over the alarm list.
 */
public class AlarmActivity extends BaseActivity {

    private InterstitialAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarms_activity);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.alarms_title);
        findViewById(R.id.imgPlusData).setVisibility(View.GONE);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(blinkAnimation);
                onBackPressed();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.alarms_container, new AlarmMainFragment())
                    .commit();
        }
        adManager = new InterstitialAdManager();
    }

    @Override
    public void onBackPressed() {
        adManager.showRandomAd(AlarmActivity.this);
        super.onBackPressed();
        slideInFromLeft();
    }
}
