/*
 * Binds the views in SaveActivity's layout to its fields and puts click listeners on the back,
 * share and delete views that forward to onViewClicked. Each lookup fails with a message naming
 * the field when the view is absent or has another type. The three clickable views are kept so
 * unbind can clear their listeners and null out the fields it set on the activity.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class SaveActivity_ViewBinding implements Unbinder {
  private SaveActivity target;

  private View imgBackView;
  private View gifShareView;
  private View gifDeleteView;

  public SaveActivity_ViewBinding(SaveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // SaveActivity calls bind in onCreate and sets its own listeners on these three views
    // afterwards, so those later listeners replace the ones set here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.gifShare, "field 'gifShare' and method 'onViewClicked'");
    target.gifShare = Utils.castView(view, R.id.gifShare, "field 'gifShare'", ImageView.class);
    gifShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gifDelete, "field 'gifDelete' and method 'onViewClicked'");
    target.gifDelete = Utils.castView(view, R.id.gifDelete, "field 'gifDelete'", ImageView.class);
    gifDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The video view takes no clicks, so only its field is set.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
  }

  @Override
  public void unbind() {
    SaveActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.gifShare = null;
    target.gifDelete = null;
    target.videoview = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    gifShareView.setOnClickListener(null);
    gifShareView = null;
    gifDeleteView.setOnClickListener(null);
    gifDeleteView = null;
  }
}
