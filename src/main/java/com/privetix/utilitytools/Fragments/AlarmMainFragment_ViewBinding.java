/*
 * Binds AlarmMainFragment's list, add button and root layout fields to their views by id. Each
 * lookup fails if the view is missing or has another type. unbind nulls all three fields and
 * clears target, so a second unbind throws IllegalStateException instead of running twice.
 */
package com.privetix.utilitytools.Fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

public class AlarmMainFragment_ViewBinding implements Unbinder {
  private AlarmMainFragment target;

  public AlarmMainFragment_ViewBinding(AlarmMainFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.add_alarm, "field 'fab'", FloatingActionButton.class);
    target.lyAlrmListMain = Utils.findRequiredViewAsType(source, R.id.lyAlrmListMain, "field 'lyAlrmListMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AlarmMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fab = null;
    target.lyAlrmListMain = null;
  }
}
