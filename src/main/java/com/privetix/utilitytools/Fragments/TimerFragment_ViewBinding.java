/*
 * Binds TimerFragment's four annotated view fields from the inflated layout and routes
 * add_reminder clicks to onViewClicked through a debouncing listener. unbind clears those fields
 * and removes the listener, and may run once per binding.
 */
package com.privetix.utilitytools.Fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class TimerFragment_ViewBinding implements Unbinder {
  private TimerFragment target;

  private View addReminderView;

  public TimerFragment_ViewBinding(final TimerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or has the wrong type.
    target.lyReminderMain = Utils.findRequiredViewAsType(source, R.id.lyReminderMain, "field 'lyReminderMain'", RelativeLayout.class);
    target.reminderList = Utils.findRequiredViewAsType(source, R.id.reminder_list, "field 'reminderList'", RecyclerView.class);
    target.noReminderText = Utils.findRequiredViewAsType(source, R.id.no_reminder_text, "field 'noReminderText'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.add_reminder, "field 'addReminder' and method 'onViewClicked'");
    target.addReminder = Utils.castView(view, R.id.add_reminder, "field 'addReminder'", FloatingActionButton.class);
    addReminderView = view;
    // The debouncing listener drops rapid repeated clicks, so one burst of taps starts
    // ReminderAddActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimerFragment target = this.target;
    // The cleared target marks the binding as used, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyReminderMain = null;
    target.reminderList = null;
    target.noReminderText = null;
    target.addReminder = null;

    addReminderView.setOnClickListener(null);
    addReminderView = null;
  }
}
