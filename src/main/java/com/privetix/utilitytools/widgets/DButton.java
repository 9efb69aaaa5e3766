/*
 * AppCompatButton subclass with no behaviour of its own: each of its three constructors, the forms
 * used from code and by layout inflation, passes its arguments unchanged to the matching
 * superclass constructor.
 */
package com.privetix.utilitytools.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button, inflated from layouts.
 */
public class DButton extends AppCompatButton {

    public DButton(Context context) {
        super(context);
    }

    public DButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
