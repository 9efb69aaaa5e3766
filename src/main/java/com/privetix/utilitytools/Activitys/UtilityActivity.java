/*
 * Hosts two tabs, a reminder and a stopwatch, in a ViewPager linked to a TabLayout under the
 * shared title bar. On creation it asks PermissionHelper for the wake-lock permission if that
 * permission is missing, then builds the pager. Back, from either the hardware key or the
 * title-bar view, shows an interstitial ad and slides out.
 */
package com.privetix.utilitytools.Activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Adapter.FragmentAdapter;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Fragments.StopWatchFragment;
import com.privetix.utilitytools.Fragments.TimerFragment;
import com.privetix.utilitytools.R;

public class UtilityActivity extends BaseActivity {
    PermissionHelper permissionHelper;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabUtility)
    TabLayout tabUtility;
    @BindView(R.id.pagerUtility)
    ViewPager pagerUtility;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    private InterstitialAdManager adManager;

    /**
     * Fragments are added in tab order; the titles given here become the tab labels once
     * setupWithViewPager reads them from the adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new TimerFragment(), "REMINDER");
        adapter.addFragment(new StopWatchFragment(), "STOPWATCH");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        adManager.showRandomAd(UtilityActivity.this);
        super.onBackPressed();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility);
        hideKeyboard();
        ButterKnife.bind(UtilityActivity.this);

        tvTitle.setText(getString(R.string.clock));
        imgPlusData.setVisibility(View.GONE);
        this.permissionHelper = new PermissionHelper(this);
        // Requested only when missing, and creation continues either way without waiting for the
        // answer.
        if (!this.permissionHelper.hasWakeLockPermission()) {
            this.permissionHelper.requestWakeLockPermission();
        }
        setupViewPager(this.pagerUtility);
        // Must come after setupViewPager, because the tab layout takes its tabs from the pager's
        // adapter.
        this.tabUtility.setupWithViewPager(this.pagerUtility);
        hideKeyboard();
        adManager = new InterstitialAdManager();
    }

    /**
     * Bound to three views, but only the back view has a case; clicks on the tab layout or pager
     * fall through and do nothing.
     */
    @OnClick({R.id.imgBack, R.id.tabUtility, R.id.pagerUtility})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                onBackPressed();
                break;
        }
    }
}
