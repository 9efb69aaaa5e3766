/*
 * Wires ScannerResultActivity's views to its fields and click handling. The constructor finds each
 * required view inside the given source view, casts it to the field's declared type and assigns it
 * directly on the activity. Six of those views also get a debouncing click listener that forwards
 * to the activity's onViewClicked(View). unbind() must be called at most once, after construction;
 * it clears the activity's fields and removes every listener it installed, so neither side keeps
 * the other reachable.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;
import com.github.clans.fab.FloatingActionButton;

public class ScannerResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, and that is how a second
   * unbind() call is detected.
   */
  private ScannerResultActivity target;

  /**
   * Each *View field keeps the exact view that got a listener so unbind() can detach it; views
   * bound without a listener get no such field.
   */
  private View imgBackView;

  private View fbShareView;

  private View fbSavePDFView;

  private View fbSaveDOCView;

  private View fbSaveTextView;

  private View fbCopyView;

  public ScannerResultActivity_ViewBinding(final ScannerResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // DTextView, so a layout missing any of these ids cannot be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is reset, so
    // a rapid double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the tapped view along, so the activity's single handler receives
        // that view and must use it to tell the buttons apart.
        target.onViewClicked(v);
      }
    });
    // These three are display-only fields: they are bound without a listener, so unbind() only
    // nulls them.
    target.tvScaneResult = Utils.findRequiredViewAsType(source, R.id.tvScaneResult, "field 'tvScaneResult'", DTextView.class);
    target.lyScannerResultMain = Utils.findRequiredViewAsType(source, R.id.lyScannerResultMain, "field 'lyScannerResultMain'", RelativeLayout.class);
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fbSavePDF, "field 'fbSavePDF' and method 'onViewClicked'");
    target.fbSavePDF = Utils.castView(view, R.id.fbSavePDF, "field 'fbSavePDF'", FloatingActionButton.class);
    fbSavePDFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbSaveDOC, "field 'fbSaveDOC' and method 'onViewClicked'");
    target.fbSaveDOC = Utils.castView(view, R.id.fbSaveDOC, "field 'fbSaveDOC'", FloatingActionButton.class);
    fbSaveDOCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbSaveText, "field 'fbSaveText' and method 'onViewClicked'");
    target.fbSaveText = Utils.castView(view, R.id.fbSaveText, "field 'fbSaveText'", FloatingActionButton.class);
    fbSaveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbShare, "field 'fbShare' and method 'onViewClicked'");
    target.fbShare = Utils.castView(view, R.id.fbShare, "field 'fbShare'", FloatingActionButton.class);
    fbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbCopy, "field 'fbCopy' and method 'onViewClicked'");
    target.fbCopy = Utils.castView(view, R.id.fbCopy, "field 'fbCopy'", FloatingActionButton.class);
    fbCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScannerResultActivity target = this.target;
    // The first unbind() sets target to null, so a repeat call throws here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the activity no
    // longer holds those views after unbind.
    target.tvTitle = null;
    target.imgBack = null;
    target.tvScaneResult = null;
    target.lyScannerResultMain = null;
    target.imgPlusData = null;
    target.fbSavePDF = null;
    target.fbSaveDOC = null;
    target.fbSaveText = null;
    target.fbShare = null;
    target.fbCopy = null;

    // Listeners are removed because each one captures target; leaving them set would keep the
    // activity reachable from its views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    fbSavePDFView.setOnClickListener(null);
    fbSavePDFView = null;
    fbSaveDOCView.setOnClickListener(null);
    fbSaveDOCView = null;
    fbSaveTextView.setOnClickListener(null);
    fbSaveTextView = null;
    fbShareView.setOnClickListener(null);
    fbShareView = null;
    fbCopyView.setOnClickListener(null);
    fbCopyView = null;
  }
}
