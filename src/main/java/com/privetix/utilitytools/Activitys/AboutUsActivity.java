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

/**
 * About-us screen: a short static text about the app under the shared header, with only a back
 * action; the imgPlusData button in the layout is hidden.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    private InterstitialAdManager adManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adManager.showRandomAd(this);
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_about_us);
        ButterKnife.bind(this);
        imgPlusData.setVisibility(View.GONE);
        tvTitle.setText(R.string.settings_about_us);
        adManager = new InterstitialAdManager();
    }

    /**
     * The back icon blinks, then behaves like the system back key, ad included.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        imgBack.startAnimation(blinkAnimation);
        onBackPressed();
    }
}
