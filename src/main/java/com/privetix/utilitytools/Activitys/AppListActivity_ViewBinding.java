/*
 * Connects AppListActivity's header, tab and pager views to its fields and makes the back button a
 * debounced click target that calls onViewClicked. Only imgBack gets a listener, so it is the only
 * view kept for unbind to detach. unbind nulls all five fields and removes that listener, and a
 * second call throws IllegalStateException.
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

public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  private View viewImgBack;

  public AppListActivity_ViewBinding(final AppListActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in two steps, because the uncast view is needed for the
    // listener; the quoted text appears in the error if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    viewImgBack = view;
    // Debouncing drops a rapid second tap, so onBackPressed is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
    target.tabApp = Utils.findRequiredViewAsType(source, R.id.tabApp, "field 'tabApp'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AppListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgPlusData = null;
    target.tabApp = null;
    target.viewpager = null;

    // Removing the listener drops its hold on the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
