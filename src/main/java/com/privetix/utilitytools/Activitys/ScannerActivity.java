/*
 * Handles the three outcomes of a ZXing IntentIntegrator scan: a result that belongs to another
 * request, a cancelled scan, or decoded text. The scanner is created and started either in
 * onCreate or in onRequestPermissionsResult, depending on whether camera permission is already
 * held. Going back calls adManager.showRandomAd, finishes the activity and calls slideInFromLeft.
 */
package com.privetix.utilitytools.Activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;

/**
 * Starts a scan on creation when camera access is granted, or once the user grants it, and hands
 * the decoded text to ScannerResultActivity.
 */
public class ScannerActivity extends BaseActivity {

    PermissionHelper permissionHelper;
    private IntentIntegrator scanner;
    private boolean scanEnabled = true;
    private InterstitialAdManager adManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null when the request code is not the integrator's, so such
        // results are passed on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan ended without a code, and the activity closes through
            // onBackPressed.
            if (result.getContents() == null) {
                onBackPressed();
            } else {
                String contents = result.getContents();
                Intent intent = new Intent(this, ScannerResultActivity.class);
                intent.putExtra("scannerResult", contents);
                startActivity(intent);
                // Finishing here means the back key on the result screen does not return to this
                // activity; that screen starts a new ScannerActivity instead.
                finish();

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        adManager.showRandomAd(ScannerActivity.this);
        super.onBackPressed();
        finish();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        permissionHelper = new PermissionHelper(this);
        adManager =new InterstitialAdManager();
        // When permission is missing, this pass only requests it, and the scan starts from
        // onRequestPermissionsResult once it is granted.
        if (!permissionHelper.hasCameraPermission()) {
            permissionHelper.requestCameraPermission();
        } else {
            scanner = new IntentIntegrator(this);
            // With the beep off, a successful decode makes no sound.
            scanner.setBeepEnabled(false);
            scanner.initiateScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        // Code 3 is the camera request made in onCreate.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // When the request is denied or the result array is empty, no scan starts and the
            // activity stays open on its own layout.
            scanner = new IntentIntegrator(this);
            scanner.setBeepEnabled(false);
            scanner.initiateScan();
        }
    }
}
