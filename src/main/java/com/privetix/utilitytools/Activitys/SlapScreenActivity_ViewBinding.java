/*
 * Binds SlapScreenActivity's views. imgSlap, tvSlapAppName and tvSlapAppVirsion are found, cast
 * and assigned to the activity, and each gets a debouncing listener that calls
 * onViewClicked(View). lySlapContent is only assigned. unbind() may run once; it nulls the four
 * fields and removes the three listeners.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class SlapScreenActivity_ViewBinding implements Unbinder {
  private SlapScreenActivity target;

  /**
   * References to the three clickable views, kept so that unbind() can detach their listeners.
   */
  private View imgSlapView;

  private View tvSlapAppNameView;

  private View tvSlapAppVirsionView;

  public SlapScreenActivity_ViewBinding(final SlapScreenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if imgSlap is missing from the layout or is not an ImageView, so the layout must
    // contain all four ids.
    view = Utils.findRequiredView(source, R.id.imgSlap, "field 'imgSlap' and method 'onViewClicked'");
    target.imgSlap = Utils.castView(view, R.id.imgSlap, "field 'imgSlap'", ImageView.class);
    imgSlapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSlapAppName, "field 'tvSlapAppName' and method 'onViewClicked'");
    target.tvSlapAppName = Utils.castView(view, R.id.tvSlapAppName, "field 'tvSlapAppName'", DTextView.class);
    tvSlapAppNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSlapAppVirsion, "field 'tvSlapAppVirsion' and method 'onViewClicked'");
    target.tvSlapAppVirsion = Utils.castView(view, R.id.tvSlapAppVirsion, "field 'tvSlapAppVirsion'", DTextView.class);
    tvSlapAppVirsionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, since the activity only animates this container.
    target.lySlapContent = Utils.findRequiredViewAsType(source, R.id.lySlapContent, "field 'lySlapContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SlapScreenActivity target = this.target;
    // target doubles as the bound flag; null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSlap = null;
    target.tvSlapAppName = null;
    target.tvSlapAppVirsion = null;
    target.lySlapContent = null;

    // Each listener captures target, so the listeners are removed to stop the views from holding
    // on to the activity.
    imgSlapView.setOnClickListener(null);
    imgSlapView = null;
    tvSlapAppNameView.setOnClickListener(null);
    tvSlapAppNameView = null;
    tvSlapAppVirsionView.setOnClickListener(null);
    tvSlapAppVirsionView = null;
  }
}
