package com.privetix.utilitytools.Activitys.models;

import android.graphics.Bitmap;

/**
 * One tile of the video maker's grid; index 0 is the "+" tile.
 */
public class ImageItem {
    private Bitmap bitmap;
    private int index;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
