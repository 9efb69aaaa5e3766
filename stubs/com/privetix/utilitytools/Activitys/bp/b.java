package com.privetix.utilitytools.Activitys.bp;

import android.graphics.Rect;

/**
 * Stand-in for a recognized block of text, under the name the app calls it: {@code c()} is its
 * bounding box in the frame, {@code b()} its text, one line of the block a line.
 */
public class b {
    private final Rect box;
    private final String text;

    b(Rect box, String text) {
        this.box = box;
        this.text = text;
    }

    public Rect c() {
        return box;
    }

    public String b() {
        return text;
    }
}
