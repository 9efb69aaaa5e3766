/*
 * Connects ImageToGIFActivity's annotated view fields to the views of an inflated layout and sends
 * clicks on the back, convert and GIF-folder views to onViewClicked. The constructor looks each
 * view up by id and casts it to the field's type. It keeps the clickable views so unbind can
 * detach their listeners. unbind clears every field it set and may be called only once.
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

public class ImageToGIFActivity_ViewBinding implements Unbinder {
  private ImageToGIFActivity target;

  private View imgBackView;

  private View convertButtonView;

  private View imgGiffolderView;

  /**
   * A missing id or a wrong type fails here with an exception naming the field or method in the
   * description string.
   */
  public ImageToGIFActivity_ViewBinding(final ImageToGIFActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The debouncing listener drops further clicks until the main thread has moved on past the
    // first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgGifGridview = Utils.findRequiredViewAsType(source, R.id.imgGifGridview, "field 'imgGifGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnConvertoGif, "field 'btnConvertoGif' and method 'onViewClicked'");
    target.btnConvertoGif = Utils.castView(view, R.id.btnConvertoGif, "field 'btnConvertoGif'", DButton.class);
    convertButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGiffolder, "field 'imgGiffolder' and method 'onViewClicked'");
    target.imgGiffolder = Utils.castView(view, R.id.imgGiffolder, "field 'imgGiffolder'", LinearLayout.class);
    imgGiffolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyimgGIFmain = Utils.findRequiredViewAsType(source, R.id.lyimgGIFmain, "field 'lyimgGIFmain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageToGIFActivity target = this.target;
    // A second call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.imgGifGridview = null;
    target.btnConvertoGif = null;
    target.imgGiffolder = null;
    target.lyimgGIFmain = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    convertButtonView.setOnClickListener(null);
    convertButtonView = null;
    imgGiffolderView.setOnClickListener(null);
    imgGiffolderView = null;
  }
}
