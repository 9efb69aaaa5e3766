/*
 * Assigns WalletActivity's bound fields from ids inside source and routes clicks on both the back
 * and add controls to the single onViewClicked(View), which tells them apart by id. unbind clears
 * the fields and both listeners, and throws if it is run a second time.
 */
package com.privetix.utilitytools.Activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View imgBackView;

  private View imgPlusDataView;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing. The raw view is kept so unbind can still
    // clear its listener after the field has been nulled.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // Both listeners pass the clicked view through, so the switch on getId in onViewClicked picks
    // the branch. The debounce ignores a repeat click until the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.imgPlusData, "field 'imgPlusData' and method 'onViewClicked'");
    target.imgPlusData = Utils.castView(view, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
    imgPlusDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabWallet = Utils.findRequiredViewAsType(source, R.id.tabWallet, "field 'tabWallet'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.lyWalletMain = Utils.findRequiredViewAsType(source, R.id.lyWalletMain, "field 'lyWalletMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgPlusData = null;
    target.tabWallet = null;
    target.viewpager = null;
    target.lyWalletMain = null;

    // Listeners are cleared through the saved views because target's fields were nulled just
    // above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgPlusDataView.setOnClickListener(null);
    imgPlusDataView = null;
  }
}
