/*
 * Connects the privacy policy screen's views to PrivacyPolicyActivity. The constructor finds each
 * view by id in source, checks its type and assigns it to the activity, and gives the back button
 * a debouncing click listener that calls onViewClicked. unbind may run once; it nulls those fields
 * and removes the listener.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    /**
     * Only imgBack gets a listener, so it is the only view kept here for unbind to detach.
     */
    private View viewImgBack;

    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no arguments here, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
        target.tvTitle =
                Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
        target.imgPlusData =
                Utils.findRequiredViewAsType(source, R
                        .id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
        target.webPolicy =
                Utils.findRequiredViewAsType(source, R.id.webPolicy, "field 'webPolicy'",
                        WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Rejects a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgPlusData = null;
        target.webPolicy = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
