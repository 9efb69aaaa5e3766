package com.google.android.gms.vision.text;

import android.graphics.Rect;

/**
 * Stand-in for Google Mobile Vision's recognized block of text: {@code getBoundingBox()} is its
 * box in the frame, {@code getValue()} its text, one line of the block a line.
 */
public class TextBlock {
    private final Rect box;
    private final String text;

    TextBlock(Rect box, String text) {
        this.box = box;
        this.text = text;
    }

    public Rect getBoundingBox() {
        return box;
    }

    public String getValue() {
        return text;
    }
}
