/*
 * Connects SpeedoMiterActivity's annotated fields to their views and routes clicks on the back
 * view to onViewClicked; unbind reverses both and may run only once.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class SpeedoMiterActivity_ViewBinding implements Unbinder {
  private SpeedoMiterActivity target;

  private View viewImgBack;

  public SpeedoMiterActivity_ViewBinding(final SpeedoMiterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view, using the quoted text to name the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    viewImgBack = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeedoMiterActivity target = this.target;
    // A second call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgPlusData = null;

    // Removing the listener means the view no longer refers to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
