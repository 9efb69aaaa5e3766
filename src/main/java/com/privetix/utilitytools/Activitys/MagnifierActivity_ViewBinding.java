/*
 * Connects MagnifierActivity's annotated fields to the views of an inflated layout and wires its
 * back button, which ButterKnife.bind sets up for the activity. The constructor looks up and casts
 * each id and fails if the layout lacks one. unbind reverses this by clearing the same fields and
 * the listener. unbind can run only once: a second call throws IllegalStateException because
 * target is then null.
 */
package com.privetix.utilitytools.Activitys;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class MagnifierActivity_ViewBinding implements Unbinder {
  private MagnifierActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View imgBackView;

  public MagnifierActivity_ViewBinding(final MagnifierActivity target, View source) {
    this.target = target;

    View view;
    target.camerapreview = Utils.findRequiredViewAsType(source, R.id.camerapreview, "field 'camerapreview'", SurfaceView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession after the first, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MagnifierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camerapreview = null;
    target.container = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgPlusData = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
