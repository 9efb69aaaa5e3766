/*
 * Gives fragments shared helpers: a progress dialog kept in a field so show and hide act on the
 * same one, an icon-to-bitmap conversion and a transition helper. onCreate builds preferences, log
 * tag and permission helper from the host activity. Subclasses must call super.onCreate first, and
 * the fragment must be attached then, since onCreate relies on getActivity().
 */
package com.privetix.utilitytools.Baseclass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.privetix.utilitytools.Activitys.formats.LogTag;
import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Activitys.formats.PreferenceStore;
import com.privetix.utilitytools.R;

/**
 * fragments level common methods
 */


public class BaseFragment extends Fragment {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public PreferenceStore preferenceStore;
    public LogTag logTag;
    AlertDialog progressDialog;
    public PermissionHelper runtimePermissions;
    private Toast toast;


    /**
     * Works like the activity version but is built on the host activity; a newly created dialog is
     * shown at once.
     */
    public void showProgressDialog() {
        // A dialog already showing is kept, so hideProgressDialog still reaches the one on screen.
        if (progressDialog != null && progressDialog.isShowing())
            return;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        progressDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * An app icon as a bitmap: a BitmapDrawable's own, any other icon (adaptive, vector) drawn at
     * its intrinsic size.
     */
    public static Bitmap iconBitmap(Drawable icon) {
        if (icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        // ARGB_8888 keeps transparency; createBitmap throws IllegalArgumentException when the
        // drawable reports no intrinsic size (-1) or a size of 0.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // Bounds must match the bitmap, or the drawable draws at whatever bounds it had before.
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void slideInFromBottomCorner() {
        // Needs an attached fragment, and sets the transition for the host activity's latest
        // startActivity or finish.
        getActivity().overridePendingTransition(R.anim.slide_from_bottom_corner, R.anim.slide_to_up_corner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        preferenceStore = new PreferenceStore(getActivity());
        // Tagged with the host activity's class, not the fragment's.
        logTag = new LogTag(getActivity().getClass());
        runtimePermissions = new PermissionHelper(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
