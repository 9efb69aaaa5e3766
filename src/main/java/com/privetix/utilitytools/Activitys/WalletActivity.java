/*
 * Shows a two-tab wallet screen, with income first and expense second, each tab a fragment in a
 * ViewPager. While a static flag in AppConstants reads "0", entering shows an information dialog
 * and sets the flag to "1". The add control opens a full-screen popup whose totals come from
 * WalletDatabase sums by type, with remaining equal to income minus expense. Both the back key and
 * the back control call the ad helper before finishing.
 */
package com.privetix.utilitytools.Activitys;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.privetix.utilitytools.Activitys.database.WalletDatabase;
import com.privetix.utilitytools.Activitys.formats.AppConstants;
import com.privetix.utilitytools.Adapter.FragmentAdapter;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Fragments.ExpenseFragment;
import com.privetix.utilitytools.Fragments.IncomeFragment;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DButton;
import com.privetix.utilitytools.widgets.DTextView;

public class WalletActivity extends BaseActivity {


    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    com.privetix.utilitytools.widgets.DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.tabWallet)
    TabLayout tabWallet;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lyWalletMain)
    LinearLayout lyWalletMain;

    /**
     * Holds the pager's fragments; tab order follows the order of the addFragment calls.
     */
    com.privetix.utilitytools.Adapter.FragmentAdapter pagerAdapter;
    /**
     * These views are looked up again for each new popup, so they point into the most recent one.
     */
    private DTextView totalIncomeView, totalExpenseView, totalRemainingView;
    private DButton okButton;
    /**
     * Only the newest popup is kept, and the OK listener dismisses whatever this field holds at
     * the time of the click.
     */
    private PopupWindow balancePopup;
    private static boolean infoShown = true;
    private WalletDatabase walletDatabase;
    private InterstitialAdManager adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.wallet));
        setupViewPager(viewpager);
        // setupWithViewPager builds one tab per adapter page, so the adapter must already be set
        // by setupViewPager.
        tabWallet.setupWithViewPager(viewpager);
        walletDatabase = new WalletDatabase(WalletActivity.this);
        adsHelper = new InterstitialAdManager();
        // The flag is a string rather than a boolean. The dialog appears while it reads "0", and
        // writing "1" suppresses it for every WalletActivity instance as long as that static value
        // holds.
        if (AppConstants.DEFAULT_COUNT_TEXT.equals("0")) {
            new SweetAlertDialog(WalletActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    .setTitleText("Information!")
                    .setContentText(getString(R.string.wallet_entry_information))
                    .setCustomImage(R.drawable.ic_information).show();
            AppConstants.DEFAULT_COUNT_TEXT = "1";
        }

    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IncomeFragment(),"INCOME");
        pagerAdapter.addFragment(new ExpenseFragment(),"EXPENSE");
        viewPager.setAdapter(pagerAdapter);
    }
    @Override
    public void onBackPressed() {
        // The ad helper runs before super.onBackPressed finishes the activity; the slide
        // transition follows.
        adsHelper.showRandomAd(this);
        super.onBackPressed();
        slideInFromLeft();
    }

    @OnClick({R.id.imgBack,R.id.imgPlusData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                onBackPressed();
                break;
            case R.id.imgPlusData:
                // Inflated with a null parent, so layout params from the XML root are not applied
                // and the PopupWindow's MATCH_PARENT size governs instead.
                View popupView = getLayoutInflater().inflate(R.layout.remaining_balance, null);
                balancePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Outside touches do not dismiss the popup, so the OK button wired below is what
                // closes it.
                balancePopup.setOutsideTouchable(false);
                balancePopup.setAnimationStyle(R.style.DialogTheme2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    balancePopup.setElevation(5.0f);
                }
                totalIncomeView = (DTextView) popupView.findViewById(R.id.tvTotalIncome);
                totalExpenseView = (DTextView) popupView.findViewById(R.id.tvTotalExpense);
                totalRemainingView = (DTextView) popupView.findViewById(R.id.tvTotalRemaining);
                okButton = (DButton) popupView.findViewById(R.id.btnOK);
                // Queries use the literal type names "Income" and "Expense". Example: sums of
                // 500.0 and 120.5 display as "500.0", "120.5" and a remaining "379.5", because the
                // doubles are concatenated without formatting; a negative remaining shows its
                // minus sign.
                double totalIncome = walletDatabase.sumAmountByType("Income");
                double totalExpense = walletDatabase.sumAmountByType("Expense");
                double total = totalIncome - totalExpense;
                totalIncomeView.setText(totalIncome + "");
                totalExpenseView.setText(totalExpense + "");
                totalRemainingView.setText(total + "");
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        balancePopup.dismiss();
                    }
                });
                // Centred in lyWalletMain's window with no offset.
                balancePopup.showAtLocation(lyWalletMain, Gravity.CENTER, 0, 0);
                break;
        }
    }
}
