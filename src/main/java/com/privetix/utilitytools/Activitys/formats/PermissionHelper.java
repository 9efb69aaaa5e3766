/*
 * Wraps one Activity to check and request runtime permissions through ActivityCompat. The has
 * methods compare checkSelfPermission with PERMISSION_GRANTED and never prompt the user. Each
 * request method asks for a single permission under a fixed request code. Requests are
 * asynchronous, so the grant or denial arrives later in the activity's onRequestPermissionsResult,
 * which tells the requests apart by that code.
 */
package com.privetix.utilitytools.Activitys.formats;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Helper class for handling Run Time or Dynamic Permission Requests
 */
public class PermissionHelper {
    /**
     * Supplies the context for every check and is the activity whose permission callback receives
     * the answer to every request.
     */
    Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only when the permission is already granted, so a caller that gets false has to call
     * the matching request method and wait for the callback.
     */
    public boolean hasCameraPermission() {
        int result = ActivityCompat.checkSelfPermission(this.activity, android.Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasReadStoragePermission() {
        int result = ActivityCompat.checkSelfPermission(this.activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasWriteStoragePermission() {
        int result = ActivityCompat.checkSelfPermission(this.activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasWakeLockPermission() {
        int result = ActivityCompat.checkSelfPermission(this.activity, android.Manifest.permission.WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The wake lock request uses code 26, which the callback must match to recognise this answer.
     */
    public void requestWakeLockPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.WAKE_LOCK)) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WAKE_LOCK}, 26);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WAKE_LOCK}, 26);
        }
    }

    /**
     * The camera request uses code 3.
     */
    public void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 3);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 3);
        }
    }

    /**
     * The write contacts request uses code 5.
     */
    public void requestWriteContactsPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CONTACTS)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CONTACTS}, 5);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CONTACTS}, 5);
        }
    }

    /**
     * The write storage request uses code 24, so it is not confused with the read request's 23 in
     * the callback.
     */
    public void requestWriteStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 24);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 24);
        }
    }

    /**
     * The read storage request uses code 23.
     */
    public void requestReadStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
        }
    }
}
