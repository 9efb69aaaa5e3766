/*
 * Shows the privacy policy from a bundled HTML asset in a WebView under a shared title bar. Both
 * the system back key and the on-screen back button lead to one exit path, which finishes the
 * screen, shows an interstitial ad and calls the slide transition.
 */
package com.privetix.utilitytools.Activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.webPolicy)
    WebView webPolicy;
    private InterstitialAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        // The title bar's imgPlusData action is not offered on this screen; GONE removes it from
        // the layout so that it takes no space.
        imgPlusData.setVisibility(View.GONE);
        tvTitle.setText(R.string.privacypolicy);

        webPolicy.loadUrl("file:///android_asset/html/privacy-policy.html");
        webPolicy.clearCache(true);
        webPolicy.clearHistory();
        webPolicy.getSettings().setJavaScriptEnabled(true);
        webPolicy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // onBackPressed uses adManager, so it must be created here in onCreate.
        adManager = new InterstitialAdManager();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed has started finishing the activity, so the ad is
        // requested as the screen closes.
        adManager.showRandomAd(this);
        slideInFromLeft();
    }


    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        imgBack.startAnimation(blinkAnimation);
        // Reuses onBackPressed so the ad and the transition run the same way as for the hardware
        // back key.
        onBackPressed();
    }
}
