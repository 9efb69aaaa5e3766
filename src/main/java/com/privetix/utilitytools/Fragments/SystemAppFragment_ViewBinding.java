/*
 * Binds SystemAppFragment's RecyclerView and root LinearLayout from the inflated view when it is
 * built, and clears both fields in unbind; the fragment binds in onCreateView and unbinds in
 * onDestroyView.
 */
package com.privetix.utilitytools.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

public class SystemAppFragment_ViewBinding implements Unbinder {
    private SystemAppFragment target;

    public SystemAppFragment_ViewBinding(SystemAppFragment target, View source) {
        this.target = target;

        target.listApp = Utils.findRequiredViewAsType(source, R.id.listApp, "field 'listApp'", RecyclerView.class);
        target.lySysAppMain = Utils.findRequiredViewAsType(source, R.id.lySysAppMain, "field 'lySysAppMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SystemAppFragment target = this.target;
        // A second unbind throws, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listApp = null;
        target.lySysAppMain = null;
    }
}
