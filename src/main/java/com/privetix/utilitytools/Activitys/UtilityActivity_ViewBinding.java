/*
 * Binds UtilityActivity's fields to views in the given root and registers one debounced click
 * listener on each of the back view, tab layout and pager. Every one of these listeners calls
 * onViewClicked with the clicked view. Each clickable view is kept in its own field so unbind can
 * detach its listener. unbind clears every bound field and listener, and calling it twice throws.
 */
package com.privetix.utilitytools.Activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

public class UtilityActivity_ViewBinding implements Unbinder {
  private UtilityActivity target;

  private View viewImgBack;

  private View viewTabUtility;

  private View viewPagerUtility;

  public UtilityActivity_ViewBinding(final UtilityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked pick its case by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredView throws when the id is absent from the layout, and castView throws if the
    // view is not a TabLayout.
    view = Utils.findRequiredView(source, R.id.tabUtility, "field 'tabUtility' and method 'onViewClicked'");
    target.tabUtility = Utils.castView(view, R.id.tabUtility, "field 'tabUtility'", TabLayout.class);
    viewTabUtility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pagerUtility, "field 'pagerUtility' and method 'onViewClicked'");
    target.pagerUtility = Utils.castView(view, R.id.pagerUtility, "field 'pagerUtility'", ViewPager.class);
    viewPagerUtility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Found by type only and given no listener, since no click method names it.
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UtilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tabUtility = null;
    target.pagerUtility = null;
    target.imgPlusData = null;

    // Each listener is removed before its field is cleared, since afterwards the view could no
    // longer be reached.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTabUtility.setOnClickListener(null);
    viewTabUtility = null;
    viewPagerUtility.setOnClickListener(null);
    viewPagerUtility = null;
  }
}
