/*
 * Binds four required views from the inflated fragment layout into the target's fields and sends
 * add-button taps to the target's onViewClicked. The constructor needs a view that already
 * contains every id, or the lookup fails. unbind later clears the fields and removes the click
 * listener, and it may run only once.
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

public class ExpenseFragment_ViewBinding implements Unbinder {
  private ExpenseFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on, even after the
   * target's field is nulled.
   */
  private View addEntryView;

  public ExpenseFragment_ViewBinding(final ExpenseFragment target, View source) {
    this.target = target;

    View view;
    target.lvIncomeExpense = Utils.findRequiredViewAsType(source, R.id.lvIncomeExpense, "field 'lvIncomeExpense'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.add_entry, "field 'addEntry' and method 'onViewClicked'");
    target.addEntry = Utils.castView(view, R.id.add_entry, "field 'addEntry'", FloatingActionButton.class);
    addEntryView = view;
    // Rapid repeat taps within one frame are dropped, so a burst of taps reaches onViewClicked
    // once.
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
    ExpenseFragment target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvIncomeExpense = null;
    target.addEntry = null;
    target.llNoDataFound = null;
    target.imgNodata = null;

    addEntryView.setOnClickListener(null);
    addEntryView = null;
  }
}
