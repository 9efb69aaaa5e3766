/*
 * ButterKnife binding for StopWatchFragment. The constructor finds each annotated view in the
 * inflated layout, stores it in the fragment's fields, and sends clicks on both buttons to
 * onViewClicked; unbind undoes all of this. The fragment creates it through ButterKnife.bind in
 * onCreateView and calls unbind from onDestroyView, so the fields are set only between those two
 * calls.
 */
package com.privetix.utilitytools.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class StopWatchFragment_ViewBinding implements Unbinder {
    private StopWatchFragment target;

    /**
     * Kept here so unbind can detach the click listeners after the fragment's own button fields
     * have been nulled.
     */
    private View viewBtnStart;
    private View viewBtnReset;

    public StopWatchFragment_ViewBinding(final StopWatchFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.tvStopWatch = Utils.findRequiredViewAsType(source, R.id.tvStopWatch, "field 'tvStopWatch'", TextView.class);
        target.lstLapList = Utils.findRequiredViewAsType(source, R.id.lstLapList, "field 'lstLapList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
        target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", ImageView.class);
        viewBtnStart = view;
        // The debouncing listener drops a repeated click that arrives before ButterKnife
        // re-enables clicks, so one tap cannot start and then pause at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", ImageView.class);
        viewBtnReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMillisecond = Utils.findRequiredViewAsType(source, R.id.tvMillisecond, "field 'tvMillisecond'", DTextView.class);
    }

    @Override
    public void unbind() {
        StopWatchFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStopWatch = null;
        target.lstLapList = null;
        target.btnStart = null;
        target.btnReset = null;
        target.tvMillisecond = null;

        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
    }
}
