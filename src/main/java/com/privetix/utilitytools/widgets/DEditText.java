package com.privetix.utilitytools.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field, inflated from layouts.
 */
public class DEditText extends AppCompatEditText {

    public DEditText(Context context) {
        super(context);
    }

    public DEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text as typed, without leading or trailing spaces.
     */
    public String getString() {
        return getText().toString().trim();
    }
}
