/*
 * Connects FeedbackActivity's fields to views in the layout. It fills each required view with a
 * type-checked lookup. Each of the three clickable views gets a debouncing listener, and the view
 * is kept so that unbind can detach it. The send button's listener calls both onViewClicked
 * overloads, the View one first. unbind clears every field and listener, and it throws if it runs
 * twice.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DEditText;
import com.privetix.utilitytools.widgets.DTextView;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Views with listeners are kept separately because the target's fields are nulled before the
     * listeners are removed.
     */
    private View imgBackView;
    private View imgPlusDataView;
    private View sendFeedbackView;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so that the target's switch on getId can tell
                // the three controls apart.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
        view = Utils.findRequiredView(source, R.id.imgPlusData, "field 'imgPlusData' and method 'onViewClicked'");
        target.imgPlusData = Utils.castView(view, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
        imgPlusDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etEmailID = Utils.findRequiredViewAsType(source, R.id.etEmailID, "field 'etEmailID'", DEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", DEditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", DEditText.class);
        target.imgOption = Utils.findRequiredViewAsType(source, R.id.imgOption, "field 'imgOption'", ImageView.class);
        // Two method names appear in the text because two handlers are bound to this id.
        view = Utils.findRequiredView(source, R.id.ivSendFB, "field 'ivSendFB', method 'onViewClicked', and method 'onViewClicked'");
        target.ivSendFB = Utils.castView(view, R.id.ivSendFB, "field 'ivSendFB'", ImageView.class);
        sendFeedbackView = view;
        // Each tap runs the View handler and then the empty no-argument one, in that order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Clearing target first means a repeated call fails here instead of nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgPlusData = null;
        target.etEmailID = null;
        target.etName = null;
        target.etDescription = null;
        target.imgOption = null;
        target.ivSendFB = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgPlusDataView.setOnClickListener(null);
        imgPlusDataView = null;
        sendFeedbackView.setOnClickListener(null);
        sendFeedbackView = null;
    }
}
