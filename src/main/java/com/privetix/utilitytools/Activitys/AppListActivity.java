/*
 * Shows apps in two tabs, with a ViewPager holding a system-app page and an installed-app page and
 * a TabLayout linked to it. onCreate inflates the layout, binds the views, hides the plus button,
 * builds the pager and links the tabs. It then creates the ad manager and starts loading an
 * interstitial. Leaving by either the system back key or the header back button asks for a random
 * ad first, then finishes with a slide transition.
 */
package com.privetix.utilitytools.Activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Adapter.FragmentAdapter;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Fragments.InstalledAppFragment;
import com.privetix.utilitytools.Fragments.SystemAppFragment;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class AppListActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.tabApp)
    TabLayout tabApp;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    FragmentAdapter pagerAdapter;

    /**
     * The order of the addFragment calls sets the page order: position 0 is system apps and
     * position 1 is installed apps.
     */
    private void setupPager(ViewPager viewPager) {

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());

        pagerAdapter.addFragment(new SystemAppFragment(), "SYSTEM APP");
        pagerAdapter.addFragment(new InstalledAppFragment(), "INSTALL APP");
        viewPager.setAdapter(pagerAdapter);
    }

    InterstitialAdManager adManager;

    @Override
    public void onBackPressed() {
        // adManager is only set in onCreate, so this relies on onCreate having run.
        adManager.showRandomAd(this);
        super.onBackPressed();
        // Runs after super.onBackPressed, once finishing has begun.
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        // Must follow setContentView, because the lookups search the inflated layout; until then
        // every bound field is null.
        ButterKnife.bind(this);
        tvTitle.setText("App List");
        imgPlusData.setVisibility(View.GONE);
        setupPager(viewpager);
        // Comes after setAdapter, so the tabs are built from the adapter's two pages.
        tabApp.setupWithViewPager(viewpager);

        // Any earlier back press would hit a null adManager in onBackPressed.
        adManager = new InterstitialAdManager();
        adManager.loadAd();
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked(View view) {
        // There is only one case, because @OnClick is bound to imgBack alone.
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                // The back button reuses onBackPressed, so it gets the same ad and transition.
                onBackPressed();
                break;

        }
    }
}
