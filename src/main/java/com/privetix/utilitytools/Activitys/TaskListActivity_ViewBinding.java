/*
 * Fills TaskListActivity's annotated view fields from the given root and sends back-view clicks to
 * onViewClicked. unbind nulls those fields and detaches the listener, and may be called only once.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  private View viewImgBack;

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or of another type, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    // Kept so that unbind can remove the listener later.
    viewImgBack = view;
    // Debounced, so a rapid repeat tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.gvTaskList = Utils.findRequiredViewAsType(source, R.id.gvTaskList, "field 'gvTaskList'", GridView.class);
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.gvTaskList = null;
    target.imgPlusData = null;

    // The listener is removed before the field is cleared, since afterwards the view can no longer
    // be reached.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
