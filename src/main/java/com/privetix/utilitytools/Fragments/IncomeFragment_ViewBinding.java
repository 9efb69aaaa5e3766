/*
 * Connects IncomeFragment to its inflated layout. ButterKnife.bind in the fragment's onCreateView
 * creates this binding, which fills four required view fields and routes add-button taps to
 * onViewClicked. onDestroyView calls unbind, which clears those fields and removes the listener; a
 * second call throws because the target is already gone.
 */
package com.privetix.utilitytools.Fragments;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  /**
   * Held separately from target.addEntry so the listener can still be removed after the target's
   * fields are nulled.
   */
  private View addEntryView;

  public IncomeFragment_ViewBinding(final IncomeFragment target, View source) {
    this.target = target;

    View view;
    target.lvIncomeExpense = Utils.findRequiredViewAsType(source, R.id.lvIncomeExpense, "field 'lvIncomeExpense'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.add_entry, "field 'addEntry' and method 'onViewClicked'");
    target.addEntry = Utils.castView(view, R.id.add_entry, "field 'addEntry'", FloatingActionButton.class);
    addEntryView = view;
    // Taps repeated within one frame are dropped, so a quick double tap opens one entry dialog
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.imgNodata, "field 'imgNodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    // A null target means unbind already ran, which happens if onDestroyView unbinds twice for one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvIncomeExpense = null;
    target.addEntry = null;
    target.llNoDataFound = null;
    target.imgNodata = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    addEntryView.setOnClickListener(null);
    addEntryView = null;
  }
}
