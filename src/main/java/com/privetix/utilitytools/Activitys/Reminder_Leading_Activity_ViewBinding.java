/*
 * Connects the views in Reminder_Leading_Activity's layout to its fields and sends clicks on the
 * delete and dismiss buttons to its onViewClicked. The constructor finds each view by id and fails
 * with a message naming the field when a required view is missing or has another type. The two
 * button views are kept so unbind can take their listeners off again and drop the references it
 * set.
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

public class Reminder_Leading_Activity_ViewBinding implements Unbinder {
  private Reminder_Leading_Activity target;

  private View deleteAlarmView;
  private View dismissView;

  public Reminder_Leading_Activity_ViewBinding(Reminder_Leading_Activity target, View source) {
    this.target = target;

    View view;
    target.tvReminderTitle = Utils.findRequiredViewAsType(source, R.id.tvReminderTitle, "field 'tvReminderTitle'", DTextView.class);
    target.aniAlarm = Utils.findRequiredViewAsType(source, R.id.aniAlarm, "field 'aniAlarm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnDeleteAlarm, "field 'btnDeleteAlarm' and method 'onViewClicked'");
    target.btnDeleteAlarm = Utils.castView(view, R.id.btnDeleteAlarm, "field 'btnDeleteAlarm'", DButton.class);
    deleteAlarmView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely after one
    // already being handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_btn, "field 'dismissBtn' and method 'onViewClicked'");
    target.dismissBtn = Utils.castView(view, R.id.dismiss_btn, "field 'dismissBtn'", DButton.class);
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Reminder_Leading_Activity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReminderTitle = null;
    target.aniAlarm = null;
    target.btnDeleteAlarm = null;
    target.dismissBtn = null;

    deleteAlarmView.setOnClickListener(null);
    deleteAlarmView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
