/*
 * Shows the settings screen. After binding, it hides imgPlusData, sets the title and version text,
 * and 600 ms later reveals four menu rows with slide animations. Tapping a row plays a short
 * fade-in and opens the matching screen. The toolbar back view and the system back button both end
 * in onBackPressed(), which also calls the ad manager's showRandomAd and slideInFromLeft.
 * ButterKnife.bind must run after setContentView and before any bound field is used.
 */
package com.privetix.utilitytools.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class SettingActivity extends BaseActivity {
    /**
     * Bound fields are package-private because the binding class in the same package assigns them
     * directly; making them private would break binding.
     */
    @BindView(R.id.lyPrivacyPolicy)
    LinearLayout lyPrivacyPolicy;
    @BindView(R.id.lyAboutUs)
    LinearLayout lyAboutUs;
    @BindView(R.id.lyFeedback)
    LinearLayout lyFeedback;
    @BindView(R.id.lyContactUs)
    LinearLayout lyContactUs;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    /**
     * Holds this activity and serves as the Intent context for the screens opened from the rows.
     */
    Context context;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.tvAppVirsion)
    DTextView tvAppVirsion;
    private InterstitialAdManager adManager;
    public Animation leftSlideAnimation, rightSlideAnimation;
    private AlphaAnimation clickAnimation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        context = this;
        imgPlusData.setVisibility(View.GONE);
        tvTitle.setText(R.string.setting);

        tvAppVirsion.setText(getAppVersionName());

        adManager = new InterstitialAdManager();

        // Click feedback: alpha goes from 0.3 to fully opaque over 500 ms, and this one instance
        // is reused for every row.
        clickAnimation = new AlphaAnimation(0.3f, 1.0f);
        clickAnimation.setDuration(500);

        leftSlideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alert_slide_left);
        rightSlideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alert_slide_right);
        // Handler() with no argument binds to the main thread's looper, since onCreate runs on it.
        // The rows are made VISIBLE only here, so until the 600 ms delay passes they keep whatever
        // visibility the layout gives them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lyFeedback.setVisibility(View.VISIBLE);
                lyAboutUs.setVisibility(View.VISIBLE);
                lyPrivacyPolicy.setVisibility(View.VISIBLE);
                lyContactUs.setVisibility(View.VISIBLE);

                // One Animation object drives two rows at a time, so Feedback and About Us slide
                // in together, and Privacy Policy and Contact Us slide in together from the other
                // side.
                lyFeedback.startAnimation(leftSlideAnimation);
                lyAboutUs.startAnimation(leftSlideAnimation);
                lyPrivacyPolicy.startAnimation(rightSlideAnimation);
                lyContactUs.startAnimation(rightSlideAnimation);
            }
        }, 600);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, so the ad call and the transition happen after the
        // activity has already been asked to finish.
        super.onBackPressed();
        adManager.showRandomAd(SettingActivity.this);
        slideInFromLeft();
    }

    /**
     * Handles the four menu rows; the binding routes imgBack to the no-argument overload below
     * instead.
     */
    @OnClick({R.id.lyFeedback, R.id.lyPrivacyPolicy, R.id.lyAboutUs, R.id.lyContactUs})
    public void onViewClicked(View view) {
        // Each case starts its row's click animation, opens that row's activity with context, and
        // calls slideInFromRight right after startActivity; an id not listed does nothing.
        switch (view.getId()) {

            case R.id.lyFeedback:
                lyFeedback.startAnimation(clickAnimation);
                startActivity(new Intent(context, FeedbackActivity.class));
                slideInFromRight();
                break;

            case R.id.lyPrivacyPolicy:
                lyPrivacyPolicy.startAnimation(clickAnimation);
                startActivity(new Intent(context, PrivacyPolicyActivity.class));
                slideInFromRight();
                break;

            case R.id.lyAboutUs:
                lyAboutUs.startAnimation(clickAnimation);
                startActivity(new Intent(context, AboutUsActivity.class));
                slideInFromRight();
                break;

            case R.id.lyContactUs:
                lyContactUs.startAnimation(clickAnimation);
                startActivity(new Intent(context, ContactUsActivity.class));
                slideInFromRight();
                break;
        }
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        // blinkAnimation is not declared in this class, so it is inherited. Calling
        // onBackPressed() here makes the toolbar back behave exactly like the system back, ad call
        // included.
        imgBack.startAnimation(blinkAnimation);
        onBackPressed();
    }
}
