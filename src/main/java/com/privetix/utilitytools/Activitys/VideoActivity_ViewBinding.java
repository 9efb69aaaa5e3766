/*
 * Connects VideoActivity's annotated fields to views inside an inflated layout and wires the back
 * control's clicks to onViewClicked; unbind undoes both. The constructor resolves every id within
 * source. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.privetix.utilitytools.Activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View imgBackView;

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error. The type is cast separately so the raw view can also be kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The debouncing listener ignores a repeat click until the reset queued on the main thread by
    // the first click has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
    target.imgOption = Utils.findRequiredViewAsType(source, R.id.imgOption, "field 'imgOption'", ImageView.class);
    target.videoPreviewMain = Utils.findRequiredViewAsType(source, R.id.videoPreviewMain, "field 'videoPreviewMain'", LinearLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.imgNodata, "field 'imgNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.imgPlusData = null;
    target.imgOption = null;
    target.videoPreviewMain = null;
    target.llNoDataFound = null;
    target.imgNodata = null;

    // The listener is cleared through the saved view reference because target.imgBack was already
    // nulled above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
