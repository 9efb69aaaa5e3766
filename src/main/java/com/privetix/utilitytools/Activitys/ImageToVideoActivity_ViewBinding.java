/*
 * ButterKnife.bind in ImageToVideoActivity creates this class, which finds each view by id and
 * stores it on the activity's fields. It gives the back, folder and convert views click listeners
 * that forward to onViewClicked. The constructor keeps those three views so that unbind can detach
 * their listeners and null every field it set.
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
import com.privetix.utilitytools.widgets.DButton;

public class ImageToVideoActivity_ViewBinding implements Unbinder {
  private ImageToVideoActivity target;

  private View imgBackView;
  private View imgGiffolderView;
  private View convertButtonView;

  public ImageToVideoActivity_ViewBinding(final ImageToVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A required view fails the binding if its id is missing from the layout. The message names
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The debouncing listener merges rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridVideoGridview = Utils.findRequiredViewAsType(source, R.id.gridVideoGridview, "field 'gridVideoGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.imgGiffolder, "field 'imgGiffolder' and method 'onViewClicked'");
    target.imgGiffolder = Utils.castView(view, R.id.imgGiffolder, "field 'imgGiffolder'", LinearLayout.class);
    imgGiffolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConverttoVideo, "field 'btnConverToVideo' and method 'onViewClicked'");
    target.btnConverToVideo = Utils.castView(view, R.id.btnConverttoVideo, "field 'btnConverToVideo'", DButton.class);
    convertButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyVIdeoMAin = Utils.findRequiredViewAsType(source, R.id.lyVIdeoMAin, "field 'lyVIdeoMAin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageToVideoActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.gridVideoGridview = null;
    target.imgGiffolder = null;
    target.btnConverToVideo = null;
    target.lyVIdeoMAin = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgGiffolderView.setOnClickListener(null);
    imgGiffolderView = null;
    convertButtonView.setOnClickListener(null);
    convertButtonView = null;
  }
}
