/*
 * Binds the app list and the main layout of the inflated view into the fragment's fields, and
 * unbind nulls them again. Unlike the other bindings, it sets no click handler. A second unbind
 * throws because target is already null.
 */
package com.privetix.utilitytools.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

public class InstalledAppFragment_ViewBinding implements Unbinder {
  private InstalledAppFragment target;

  public InstalledAppFragment_ViewBinding(InstalledAppFragment target, View source) {
    this.target = target;

    target.listApp = Utils.findRequiredViewAsType(source, R.id.listApp, "field 'listApp'", RecyclerView.class);
    target.lyInstAppMain = Utils.findRequiredViewAsType(source, R.id.lyInstAppMain, "field 'lyInstAppMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstalledAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listApp = null;
    target.lyInstAppMain = null;
  }
}
