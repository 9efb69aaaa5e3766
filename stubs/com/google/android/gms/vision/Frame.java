package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * Stand-in for Google Mobile Vision's image frame: a bitmap to read text from, made by
 * {@code new Frame.Builder().setBitmap(bitmap).build()}.
 */
public class Frame {
    private final Bitmap bitmap;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Builds a frame: {@code setBitmap} sets its bitmap, {@code build} builds it.
     */
    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return new Frame(bitmap);
        }
    }
}
