package com.privetix.utilitytools.cropImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the image cropper library the app calls under these names. {@code a(Uri)} gives a
 * builder whose {@code a(CropImageView.c)} sets the guidelines, {@code a(CropImageView.b)} the
 * shape and {@code a(Activity)} starts the crop screen ({@link CropImageActivity}) for request
 * 203. {@code a(Intent)} reads the screen's result back; its {@code b()} is the cropped image.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String EXTRA_SHAPE = "CROP_IMAGE_EXTRA_SHAPE";

    private CropImage() {
    }

    /**
     * A builder for the crop screen; with a null source the screen asks the system for an image.
     */
    public static ActivityBuilder a(Uri source) {
        return new ActivityBuilder(source);
    }

    /**
     * The crop screen's result, or null when it returned none.
     */
    public static ActivityResult a(Intent data) {
        return data == null || data.getData() == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder a(CropImageView.c guidelines) {
            intent.putExtra(EXTRA_GUIDELINES, guidelines);
            return this;
        }

        public ActivityBuilder a(CropImageView.b shape) {
            intent.putExtra(EXTRA_SHAPE, shape);
            return this;
        }

        /**
         * Starts the crop screen for request 203.
         */
        public void a(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /**
         * The cropped image, a PNG in the app's cache.
         */
        public Uri b() {
            return uri;
        }
    }
}
