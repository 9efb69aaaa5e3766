/*
 * AppCompatTextView subclass with no behaviour of its own: its three constructors cover creation
 * from code and inflation with or without a style attribute, and each passes its arguments
 * unchanged to the superclass.
 */
package com.privetix.utilitytools.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view, inflated from layouts.
 */
public class DTextView extends AppCompatTextView {

    public DTextView(Context context) {
        super(context);
    }

    public DTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
