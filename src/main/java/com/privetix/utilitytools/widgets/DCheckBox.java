/*
 * AppCompatCheckBox subclass that adds nothing: each of its three constructors, covering creation
 * from code and inflation with or without a default style attribute, hands its arguments straight
 * to the superclass.
 */
package com.privetix.utilitytools.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * The app's check box, inflated from layouts.
 */
public class DCheckBox extends AppCompatCheckBox {

    public DCheckBox(Context context) {
        super(context);
    }

    public DCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
