/*
 * Binds AlarmLandingPageFragment's dismissBtn field to the dismiss_btn view and fails if that view
 * is missing or has another type. unbind clears the field and may run only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.privetix.utilitytools.Fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

public class AlarmLandingPageFragment_ViewBinding implements Unbinder {
  private AlarmLandingPageFragment target;

  public AlarmLandingPageFragment_ViewBinding(AlarmLandingPageFragment target, View source) {
    this.target = target;

    target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AlarmLandingPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissBtn = null;
  }
}
