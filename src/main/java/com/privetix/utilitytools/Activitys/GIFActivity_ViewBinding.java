/*
 * Binds GIFActivity's views by ID, casting each one to its field type, and wires click listeners
 * on the back control, the grid and the delete button to the activity's two onViewClicked methods.
 * The constructor fills the fields, and unbind clears them and detaches the listeners; unbind can
 * run only once per binding.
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

public class GIFActivity_ViewBinding implements Unbinder {
  private GIFActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View imgBackView;

  private View recyclerViewView;

  private View imgPlusDataView;

  public GIFActivity_ViewBinding(final GIFActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the ID is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlusData, "field 'imgPlusData' and method 'onViewClicked'");
    target.imgPlusData = Utils.castView(view, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
    imgPlusDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This control calls the no-argument onViewClicked, which opens the delete confirmation.
        target.onViewClicked();
      }
    });
    target.imgOption = Utils.findRequiredViewAsType(source, R.id.imgOption, "field 'imgOption'", ImageView.class);
    target.lyListGIF = Utils.findRequiredViewAsType(source, R.id.lyListGIF, "field 'lyListGIF'", LinearLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.imgNodata, "field 'imgNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    GIFActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.imgPlusData = null;
    target.imgOption = null;
    target.lyListGIF = null;
    target.llNoDataFound = null;
    target.imgNodata = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    imgPlusDataView.setOnClickListener(null);
    imgPlusDataView = null;
  }
}
