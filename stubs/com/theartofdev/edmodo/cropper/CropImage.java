package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the Android Image Cropper library, which no registry here serves: just the members
 * the app calls. {@code activity(Uri)} gives a builder whose {@code setGuidelines} and
 * {@code setCropShape} set the options and {@code start(Activity)} starts the crop screen
 * ({@link CropImageActivity}) for request 203. {@code getActivityResult(Intent)} reads the
 * screen's result back; its {@code getUri()} is the cropped image.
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
    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /**
     * The crop screen's result, or null when it returned none.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null || data.getData() == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra(EXTRA_GUIDELINES, guidelines);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            intent.putExtra(EXTRA_SHAPE, shape);
            return this;
        }

        /**
         * Starts the crop screen for request 203.
         */
        public void start(Activity activity) {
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
        public Uri getUri() {
            return uri;
        }
    }
}
