/*
 * Shows the contact-us screen. onCreate hides the plus button, sets the title and creates the ad
 * manager. The back button blinks and leaves through onBackPressed, which then calls the ad
 * manager and applies the slide transition.
 */
package com.privetix.utilitytools.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    private InterstitialAdManager adManager;
    @Override
    public void onBackPressed() {
        // Here super.onBackPressed runs before the ad call, the reverse of the order in
        // ContactActivity.
        super.onBackPressed();
        adManager.showRandomAd(this);
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        imgPlusData.setVisibility(View.GONE);
        tvTitle.setText(R.string.contactus);
        adManager = new InterstitialAdManager();
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        // blinkAnimation comes from BaseActivity; it is started just before the activity finishes.
        imgBack.startAnimation(blinkAnimation);
        onBackPressed();
    }
}
