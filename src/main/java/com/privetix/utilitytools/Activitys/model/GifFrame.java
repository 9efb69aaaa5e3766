package com.privetix.utilitytools.Activitys.model;

import android.graphics.Bitmap;

/**
 * One tile of the GIF maker's grid: a picked image, or the "+" tile.
 */
public class GifFrame {
    private Bitmap bitmap;
    private int delay;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
