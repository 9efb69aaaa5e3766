/*
 * Connects the alarm landing screen's views to AlarmLandingPageActivity fields and sends clicks on
 * its two buttons to the activity's onViewClicked. The constructor finds each view under the given
 * root and casts it to the field's type. It also keeps the two clickable views so unbind can later
 * remove their listeners. unbind may run only once.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DButton;
import com.privetix.utilitytools.widgets.DTextView;

public class AlarmLandingPageActivity_ViewBinding implements Unbinder {
  private AlarmLandingPageActivity target;

  /**
   * Kept only so unbind can detach the listener, which still holds target after the field is
   * nulled.
   */
  private View viewLoadMainActivityBtn;

  private View viewDismissBtn;

  public AlarmLandingPageActivity_ViewBinding(final AlarmLandingPageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the quoted text names the field in the
    // error.
    target.aniAlarm = Utils.findRequiredViewAsType(source, R.id.aniAlarm, "field 'aniAlarm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.load_main_activity_btn, "field 'loadMainActivityBtn' and method 'onViewClicked'");
    target.loadMainActivityBtn = Utils.castView(view, R.id.load_main_activity_btn, "field 'loadMainActivityBtn'", DButton.class);
    viewLoadMainActivityBtn = view;
    // Debouncing means a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_btn, "field 'dismissBtn' and method 'onViewClicked'");
    target.dismissBtn = Utils.castView(view, R.id.dismiss_btn, "field 'dismissBtn'", DButton.class);
    viewDismissBtn = view;
    // Both buttons share one handler, so the activity must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAlarmLable = Utils.findRequiredViewAsType(source, R.id.tvAlarmLable, "field 'tvAlarmLable'", DTextView.class);
  }

  @Override
  public void unbind() {
    AlarmLandingPageActivity target = this.target;
    // Nulling target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aniAlarm = null;
    target.loadMainActivityBtn = null;
    target.dismissBtn = null;
    target.tvAlarmLable = null;

    viewLoadMainActivityBtn.setOnClickListener(null);
    viewLoadMainActivityBtn = null;
    viewDismissBtn.setOnClickListener(null);
    viewDismissBtn = null;
  }
}
