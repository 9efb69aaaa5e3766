package com.privetix.utilitytools.Activitys.bo;

import android.graphics.Bitmap;

/**
 * Stand-in for the text recognizer's image frame, under the name the app calls it: a bitmap to
 * read text from, made by {@code new b.a().a(bitmap).a()}.
 */
public class b {
    private final Bitmap bitmap;

    private b(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Builds a frame: {@code a(Bitmap)} sets its bitmap, {@code a()} builds it.
     */
    public static class a {
        private Bitmap bitmap;

        public a a(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public b a() {
            return new b(bitmap);
        }
    }
}
