/*
 * Shows a live camera preview, turned 90 degrees, at the largest zoom step and with continuous
 * focus where the camera offers it. onCreate registers this activity as the preview surface's
 * callback only if camera permission is already held. Otherwise it asks for permission, and
 * onRequestPermissionsResult opens the camera and starts the preview itself. The surface callbacks
 * open the camera when the surface is created, restart the preview on each change and release the
 * camera on destruction. They share the camera field and the previewRunning flag. A back press
 * shows an interstitial through adManager.
 */
package com.privetix.utilitytools.Activitys;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.io.IOException;

public class MagnifierActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    PermissionHelper permissionHelper;
    Context context;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.container)
    LinearLayout container;
    private InterstitialAdManager adManager;

    /**
     * Call this only while camera is open. getParameters returns a copy, so nothing changes until
     * setParameters runs. Zoom goes to the largest step the device reports, and focus is
     * continuous where the camera offers it.
     */
    public void configureCamera() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(parameters.getMaxZoom());
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adManager.showRandomAd(this);
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnifier);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.magnifier);
        context = this;
        permissionHelper = new PermissionHelper(this);
        // Without permission no callback is added here, so the preview is set up only after a
        // grant reaches onRequestPermissionsResult.
        if (permissionHelper.hasCameraPermission() == false) {
            permissionHelper.requestCameraPermission();
        } else {
            // Adding this activity as callback makes surfaceCreated open the camera and
            // surfaceChanged start the preview once the surface exists.
            previewHolder = camerapreview.getHolder();
            previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            previewHolder.addCallback(this);
        }

        imgPlusData.setVisibility(View.GONE);
        adManager = new InterstitialAdManager();

        container.setOnClickListener(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 3 is handled; any other code does nothing beyond the superclass
            // call.
            case 3:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                    // The camera is opened here because onCreate skipped the surface callback
                    // registration when permission was missing.
                    camera = Camera.open();
                    camera.setDisplayOrientation(90);
                    configureCamera();
                    previewHolder = camerapreview.getHolder();
                    previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                    previewHolder.addCallback(this);
                    // Any running preview is stopped before it is attached to the holder and
                    // restarted, the same steps surfaceChanged takes.
                    if (camera != null) {
                        if (previewRunning) {
                            camera.stopPreview();
                            previewRunning = false;
                        }
                        try {
                            camera.setPreviewDisplay(previewHolder);
                            camera.startPreview();
                            previewRunning = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // On denial no camera is opened, and only a long toast is shown.
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(context,
                            "PERMISSIONS Denied",
                            Toast.LENGTH_LONG).show();

                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }


    private Camera camera;
    /**
     * True between a successful startPreview and the next stopPreview; surfaceChanged reads it to
     * decide whether to stop first.
     */
    boolean previewRunning = false;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        // setDisplayOrientation(90) rotates the preview 90 degrees clockwise before
        // configureCamera applies zoom and focus.
        camera.setDisplayOrientation(90);
        configureCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // With no open camera, surface changes are ignored.
        if (camera != null) {
            if (previewRunning) {
                camera.stopPreview();
                previewRunning = false;
            }
            try {
                // Stop, attach and restart run on every format or size change, so the preview
                // always draws into the current surface.
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                previewRunning = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing lets other apps use the camera. Nulling the field makes later surfaceChanged
        // calls skip it, and surfaceCreated opens a fresh one.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewRunning = false;
        }
    }

    @BindView(R.id.camerapreview)
    SurfaceView camerapreview;
    SurfaceHolder previewHolder;

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        // The blink animation is started before back handling leaves the screen.
        imgBack.startAnimation(blinkAnimation);
        onBackPressed();
    }
}
