/*
 * Connects the views of an inflated layout to fields of a ReminderEditActivity and sends clicks on
 * three of them to that activity's onViewClicked. The constructor looks up each view by id under
 * the source view, casts it to the field's widget type and stores it on the activity. A missing id
 * or a view of another class fails right there, with an exception message built from the
 * description string. The three clickable views are also kept here, so that unbind can detach
 * their listeners. unbind may run only once per binding: it clears every field set on the
 * activity, removes the listeners and clears its own reference to the activity.
 */
package com.privetix.utilitytools.Activitys;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DEditText;
import com.privetix.utilitytools.widgets.DTextView;

public class ReminderEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second call to unbind is
   * detected.
   */
  private ReminderEditActivity target;

  /**
   * This field and the two below keep the clickable views, so unbind can remove their listeners
   * without going through the activity's fields, which unbind has already cleared by then.
   */
  private View imgBackView;

  private View imgDeleteView;

  private View imgSubmitView;

  /**
   * Every view is searched for under source, so the layout must already be inflated and attached
   * to source before this runs.
   */
  public ReminderEditActivity_ViewBinding(final ReminderEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if no view with this id exists,
    // which points at the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once. All three buttons share that
    // method, which must tell them apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that need no listener are found and cast in one call, because their View reference is
    // not kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSubmit, "field 'imgSubmit' and method 'onViewClicked'");
    target.imgSubmit = Utils.castView(view, R.id.imgSubmit, "field 'imgSubmit'", ImageView.class);
    imgSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.reminderTitle = Utils.findRequiredViewAsType(source, R.id.reminder_title, "field 'reminderTitle'", DEditText.class);
    target.addReminderLayoutTop = Utils.findRequiredViewAsType(source, R.id.add_reminder_layout_top, "field 'addReminderLayoutTop'", LinearLayout.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", DTextView.class);
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", ImageView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", DTextView.class);
    target.setDate = Utils.findRequiredViewAsType(source, R.id.set_date, "field 'setDate'", DTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RelativeLayout.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'timeIcon'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", DTextView.class);
    target.setTime = Utils.findRequiredViewAsType(source, R.id.set_time, "field 'setTime'", DTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RelativeLayout.class);
    target.repeatIcon = Utils.findRequiredViewAsType(source, R.id.repeat_icon, "field 'repeatIcon'", ImageView.class);
    target.repeatText = Utils.findRequiredViewAsType(source, R.id.repeat_text, "field 'repeatText'", DTextView.class);
    target.setRepeat = Utils.findRequiredViewAsType(source, R.id.set_repeat, "field 'setRepeat'", DTextView.class);
    target.repeatLl = Utils.findRequiredViewAsType(source, R.id.repeat_ll, "field 'repeatLl'", LinearLayout.class);
    target.repeatSwitch = Utils.findRequiredViewAsType(source, R.id.repeat_switch, "field 'repeatSwitch'", Switch.class);
    target.repeat = Utils.findRequiredViewAsType(source, R.id.repeat, "field 'repeat'", RelativeLayout.class);
    target.repeatNoIcon = Utils.findRequiredViewAsType(source, R.id.repeat_no_icon, "field 'repeatNoIcon'", ImageView.class);
    target.repeatNoText = Utils.findRequiredViewAsType(source, R.id.repeat_no_text, "field 'repeatNoText'", DTextView.class);
    target.setRepeatNo = Utils.findRequiredViewAsType(source, R.id.set_repeat_no, "field 'setRepeatNo'", DTextView.class);
    target.RepeatNo = Utils.findRequiredViewAsType(source, R.id.RepeatNo, "field 'RepeatNo'", RelativeLayout.class);
    // This field is bound to the id repeat_type, not to a repeat_type_icon id, so renaming that id
    // in the layout affects this icon.
    target.repeatTypeIcon = Utils.findRequiredViewAsType(source, R.id.repeat_type, "field 'repeatTypeIcon'", ImageView.class);
    target.repeatTypeText = Utils.findRequiredViewAsType(source, R.id.repeat_type_text, "field 'repeatTypeText'", DTextView.class);
    target.setRepeatType = Utils.findRequiredViewAsType(source, R.id.set_repeat_type, "field 'setRepeatType'", DTextView.class);
    target.RepeatType = Utils.findRequiredViewAsType(source, R.id.RepeatType, "field 'RepeatType'", RelativeLayout.class);
    // The layout must declare these two as FloatingActionButton or a subclass, or the cast fails
    // when the activity binds.
    target.starred1 = Utils.findRequiredViewAsType(source, R.id.starred1, "field 'starred1'", FloatingActionButton.class);
    target.starred2 = Utils.findRequiredViewAsType(source, R.id.starred2, "field 'starred2'", FloatingActionButton.class);
    target.lyAddReminderMain = Utils.findRequiredViewAsType(source, R.id.lyAddReminderMain, "field 'lyAddReminderMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and then cleared before any field is touched, so a repeated call
    // throws at once instead of clearing the fields again.
    ReminderEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after their layout is gone. Any
    // code in the activity that runs later must expect them to be null.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgDelete = null;
    target.imgSubmit = null;
    target.reminderTitle = null;
    target.addReminderLayoutTop = null;
    target.details = null;
    target.dateIcon = null;
    target.dateText = null;
    target.setDate = null;
    target.date = null;
    target.timeIcon = null;
    target.timeText = null;
    target.setTime = null;
    target.time = null;
    target.repeatIcon = null;
    target.repeatText = null;
    target.setRepeat = null;
    target.repeatLl = null;
    target.repeatSwitch = null;
    target.repeat = null;
    target.repeatNoIcon = null;
    target.repeatNoText = null;
    target.setRepeatNo = null;
    target.RepeatNo = null;
    target.repeatTypeIcon = null;
    target.repeatTypeText = null;
    target.setRepeatType = null;
    target.RepeatType = null;
    target.starred1 = null;
    target.starred2 = null;
    target.lyAddReminderMain = null;

    // Each anonymous listener holds the activity, so removing it drops that reference from the
    // view. The stored view is then cleared too.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgSubmitView.setOnClickListener(null);
    imgSubmitView = null;
  }
}
