/*
 * Runs the home screen: tiles that open the other tools, a group of buttons for home, calculator,
 * share, rating and settings, and a tile that switches the camera flash on as a torch. onCreate
 * makes sure the storage folder exists and starts an asynchronous ad-config request. That
 * request's response rewrites the ad settings in AppConstants and stores adPercent. onCreate then
 * restores the stored adPercent and decides from permission and camera features whether the torch
 * may be used. The torch holds the camera from the on click to the off click, tracked by torchOn,
 * and onDestroy releases it if it is still held. Leaving takes two back presses, with an
 * interstitial on the first.
 */
package com.privetix.utilitytools.Activitys;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.model.AdConfigResponse;
import com.privetix.utilitytools.Activitys.database.PrefsStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.privetix.utilitytools.Activitys.formats.AppConstants;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements Camera.AutoFocusCallback {

    /**
     * Static, so the count survives when this activity is recreated. Presses need not be close in
     * time, and the count resets only when the second press finishes the activity.
     */
    private static int backPressCount = 0;
    /**
     * Non-null only while the torch is on; opened and released in the torch branch of
     * onViewClicked, and released in onDestroy.
     */
    Camera camera;
    /**
     * Parameters from the last torch-on click, written back to the camera once more just before it
     * is released on torch-off.
     */
    Camera.Parameters cameraParameters;
    /**
     * Filled by the calculator fallback and not cleared here, so entries from earlier clicks stay
     * and index 0 is the first match ever added.
     */
    ArrayList<HashMap<String, Object>> installedApps = new ArrayList<HashMap<String, Object>>();
    Context context;
    public String appFolderPath;
    private LinearLayout.LayoutParams layoutParams;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.imgTourch)
    ImageView imgTourch;
    @BindView(R.id.imgTourch2)
    ImageView imgTourch2;

    @BindView(R.id.B_layHome)
    LinearLayout BLayHome;
    @BindView(R.id.B_layCalculator)
    LinearLayout BLayCalculator;
    @BindView(R.id.B_layShare)
    LinearLayout BLayShare;
    @BindView(R.id.B_layRating)
    LinearLayout BLayRatting;
    @BindView(R.id.B_laySetting)
    LinearLayout BLaySetting;

    @BindView(R.id.lyMainRowOne)
    LinearLayout lyMainRowOne;
    @BindView(R.id.lyContactExport)
    LinearLayout lyContactExport;
    @BindView(R.id.lyMainRowTwo)
    LinearLayout lyMainRowTwo;
    @BindView(R.id.lySpeedometer)
    LinearLayout lySpeedometer;
    @BindView(R.id.lyQrScanner)
    LinearLayout lyQrScanner;
    @BindView(R.id.lyMainRowThree)
    LinearLayout lyMainRowThree;
    @BindView(R.id.lyAlarm)
    LinearLayout lyAlarm;
    @BindView(R.id.lyMagnifiy)
    LinearLayout lyMagnifiy;
    @BindView(R.id.lyTourch)
    LinearLayout lyTourch;
    @BindView(R.id.lyImgToText)
    LinearLayout lyImgToText;
    @BindView(R.id.lyImgToVideo)
    LinearLayout lyImgToVideo;
    @BindView(R.id.lyMainRowFour)
    LinearLayout lyMainRowFour;
    @BindView(R.id.lyClock)
    LinearLayout lyClock;
    @BindView(R.id.lyWallet)
    LinearLayout lyWallet;
    @BindView(R.id.lyMenu)
    LinearLayout lyMenu;
    @BindView(R.id.lyImgToGif)
    LinearLayout lyImgToGif;
    @BindView(R.id.lyToDoTask)
    LinearLayout lyToDoTask;
    @BindView(R.id.lyMainRelative)
    LinearLayout lyMainRelative;


    /**
     * Body of the last 200 response.
     */
    AdConfigResponse adConfig;
    public InterstitialAdManager adManager;
    /**
     * Set only in onCreate; when false, the torch tile shows an error dialog instead of opening
     * the camera.
     */
    boolean cameraAvailable = false;
    /**
     * True from a successful torch-on click until the next torch-off click.
     */
    boolean torchOn = false;

    /**
     * Handles the reply to getAdConfig; a failure leaves AppConstants and the stored adPercent
     * unchanged.
     */
    private Callback<AdConfigResponse> adCallback = new Callback<AdConfigResponse>() {
        @Override
        public void onFailure(Call<AdConfigResponse> call, Throwable t) {

        }

        @Override
        public void onResponse(Call<AdConfigResponse> call, Response<AdConfigResponse>
                response) {
            // Any status other than 200 is ignored, so the previous ad settings remain.
            if (response.code() == 200) {
                adConfig = response.body();
                String answer = adConfig.getAnswer();
                // countText must be a decimal integer string, or parseInt throws. answer must be
                // non-null, and only the exact, case-sensitive "yes" sets adsEnabled.
                String countText = adConfig.getCountText();
                // Both ad unit ids are replaced on every 200 response, whatever answer holds.
                AppConstants.BANNER_AD_UNIT_ID = adConfig.getBannerAdUnitId();
                AppConstants.INTERSTITIAL_AD_UNIT_ID = adConfig.getInterstitialAdUnitId();
                // If parseInt throws here, the unit ids above are already replaced, but adPercent,
                // the stored value and adsEnabled keep their old values.
                AppConstants.adPercent = Integer.parseInt(countText);
                // adPercent is persisted so that onCreate can restore it with loadAddPin on a
                // later launch.
                PrefsStore.saveAddPin(MainActivity.this, AppConstants.adPercent);
                if (answer.equals("yes")) {
                    AppConstants.adsEnabled = true;
                    // DEFAULT_ANSWER changes only on "yes", so a later "no" leaves its earlier
                    // value in place.
                    AppConstants.DEFAULT_ANSWER = answer;
                    Log.i("AdStatus", "" + answer);
                } else {
                    AppConstants.adsEnabled = false;
                    Log.i("ResponceAdMob", "Responce Not get OR Responce is No");
                }

            }
        }
    };

    private void requestAds() {

        // No request is made offline. The adPercent loaded from preferences in onCreate stays in
        // effect.
        if (isNetworkAvailable(this)) {
            // enqueue returns at once and adCallback runs later.
            this.serviceInstance.getAdConfig().enqueue(this.adCallback);
        }
    }

    /**
     * Reports only whether the system names an active network; it does not check that the network
     * is connected or reaches the internet. getActiveNetworkInfo returns null when there is no
     * default network.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null;
    }


    /**
     * Returns true below Android 6.0, where permissions are granted at install, and also when
     * context or permissions is null. Otherwise it returns false at the first permission not
     * granted. Example: {CAMERA} with camera denied gives false, and an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Picks the first supported mode in the order torch, on, auto, and throws RuntimeException
     * when none is listed. getSupportedFlashModes returns null on a camera without flash settings,
     * and contains then throws NullPointerException, also a RuntimeException. The torch click's
     * catch therefore handles both cases.
     */
    private String getFlashMode() {
        Camera.Parameters cameraParameters = camera.getParameters();
        List<String> flashOnList = cameraParameters.getSupportedFlashModes();

        if (flashOnList.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return Camera.Parameters.FLASH_MODE_TORCH;
        } else if (flashOnList.contains(Camera.Parameters.FLASH_MODE_ON)) {
            return Camera.Parameters.FLASH_MODE_ON;
        } else if (flashOnList.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            return Camera.Parameters.FLASH_MODE_AUTO;
        }
        throw new RuntimeException();
    }

    /**
     * Returns true only when camera permission is already held or the platform is below 6.0.
     * Otherwise it opens the system dialog with request code 7 and returns false at once; the
     * answer arrives later in onRequestPermissionsResult.
     */
    private boolean requestCameraPermission() {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG", "@@@ IN IF Build.VERSION.SDK_INT >= 23");
            String[] PERMISSIONS = {android.Manifest.permission.CAMERA};
            if (!hasPermissions(context, PERMISSIONS)) {
                Log.d("TAG", "@@@ IN IF hasPermissions");

                ActivityCompat.requestPermissions(this, PERMISSIONS, 7);
            } else {
                Log.d("TAG", "@@@ IN ELSE hasPermissions");
                ret = true;
            }
        } else {
            ret = true;
        }
        return ret;
    }

    private void rateApp() {
        Intent rateIntent = null;
        // The market scheme needs an installed store app. If none handles it, startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        Uri mUri = Uri.parse("market://details?id=" + getPackageName());

        rateIntent = new Intent(Intent.ACTION_VIEW, mUri);
        try {
            // NEW_TASK with CLEAR_TASK starts the store in a task of its own and clears any
            // activities already in that task.
            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rateIntent);
            BLayShare.setClickable(true);
        } catch (ActivityNotFoundException exp) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    @Override
    public void onBackPressed() {
        backPressCount++;
        // Second press: the count is reset so a later visit again needs two presses, then the
        // activity closes.
        if (backPressCount == 2) {
            backPressCount = 0;
            finish();
        } else if (backPressCount == 1) {
            // First press shows an interstitial along with the hint.
            adManager.showRandomAd(this);
            Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // appFolderPath is the external storage root followed by the Location_Main string.
        appFolderPath = Environment.getExternalStorageDirectory().toString() + getString(R.string.Location_Main);
        File appDir = new File(appFolderPath);
        if (!appDir.exists()) {
            File appFolder = new File(Environment.getExternalStorageDirectory(), "Utility");
            // mkdir creates a single directory named Utility under the storage root, and returns
            // false without throwing if it cannot.
            appFolder.mkdir();
        }
        // When DEFAULT_COUNT_TEXT is "0", the ONLYONE key is stored as "0" on each launch.
        if (AppConstants.DEFAULT_COUNT_TEXT.equals("0")) {
            preferenceStore.save("ONLYONE", "0");
        }
        // The request is started before loadAddPin below. On Android, Retrofit delivers adCallback
        // on the main thread, which is busy until onCreate returns, so a successful response still
        // overwrites the restored adPercent.
        requestAds();

        // cameraAvailable ends up true if the permission is already held on a device with a flash,
        // or the device reports a camera, autofocus and flash. Either condition alone is enough.
        if (requestCameraPermission()
                && getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            cameraAvailable = true;
        }
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)
                && getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            cameraAvailable = true;
        } else {
            Toast.makeText(this, "Give Permissions", Toast.LENGTH_SHORT).show();
        }

        // adManager must exist before the first back press, which calls showRandomAd on it.
        adManager = new InterstitialAdManager();
        adManager.initialize(this);
        // Loads the last stored adPercent. A successful ad-config response replaces both this value
        // and the stored one.
        AppConstants.adPercent = PrefsStore.loadAddPin(this);
        Log.i("AdPer", "" + AppConstants.adPercent);

    }

    @Override
    protected void onDestroy() {
        // A torch left on still holds the camera; releasing it frees the camera for other apps.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 7 is the one requestCameraPermission uses; other codes are ignored.
            case 7:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant only logs; cameraAvailable is not recomputed here and keeps the
                    // value onCreate set.
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(context,
                            "PERMISSIONS Denied",
                            Toast.LENGTH_LONG).show();
                    // On denial a new MainActivity is started on top. Its onCreate calls
                    // requestCameraPermission again, so the user is asked once more.
                    startActivity(new Intent(this, MainActivity.class));
                    slideInFromLeft();

                }
                break;
        }
    }

    /**
     * Each id in the list is dispatched by view id. Most cases run a blink or fade animation, open
     * another activity and apply a slide transition.
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.B_layHome, R.id.B_layCalculator, R.id.B_layShare, R.id.B_layRating, R.id.B_laySetting,
            R.id.lyImgToGif, R.id.lyWallet, R.id.lyContactExport, R.id.lyToDoTask, R.id.lyTourch, R.id.lyClock, R.id.lyAlarm,
            R.id.lyQrScanner, R.id.lySpeedometer, R.id.lyImgToVideo, R.id.lyImgToText, R.id.lyMagnifiy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.lyImgToGif:
                lyImgToGif.startAnimation(fadeAnimation);
                startActivity(new Intent(context, ImageToGIFActivity.class));
                slideInFromUp();
                break;
            case R.id.lyToDoTask:
                lyToDoTask.startAnimation(blinkAnimation);
                startActivity(new Intent(context, TaskListActivity.class));
                slideInFromUp();
                break;
            case R.id.lyContactExport:
                lyContactExport.startAnimation(blinkAnimation);
                startActivity(new Intent(context, ContactActivity.class));
                slideInFromUp();
                break;
            case R.id.lyWallet:
                lyWallet.startAnimation(blinkAnimation);
                startActivity(new Intent(context, WalletActivity.class));
                slideInFromRight();
                break;

            case R.id.lyQrScanner:
                lyQrScanner.startAnimation(blinkAnimation);
                startActivity(new Intent(context, ScannerActivity.class));
                slideInFromRight();
                break;
            case R.id.lySpeedometer:
                lySpeedometer.startAnimation(blinkAnimation);
                startActivity(new Intent(context, SpeedoMiterActivity.class));
                slideInFromRight();
                break;
            case R.id.lyImgToText:
                lyImgToText.startAnimation(blinkAnimation);
                startActivity(new Intent(context, ImageToTextActivity.class));
                slideInFromRight();
                break;
            case R.id.lyClock:
                lyClock.startAnimation(blinkAnimation);
                startActivity(new Intent(context, UtilityActivity.class));
                slideInFromBottom();
                break;
            case R.id.lyMagnifiy:
                lyMagnifiy.startAnimation(blinkAnimation);
                startActivity(new Intent(context, MagnifierActivity.class));
                slideInFromRight();
                break;
            case R.id.lyAlarm:
                lyAlarm.startAnimation(blinkAnimation);
                startActivity(new Intent(context, AlarmActivity.class));
                slideInFromBottom();
                break;
            case R.id.lyImgToVideo:
                lyImgToVideo.startAnimation(blinkAnimation);
                startActivity(new Intent(context, ImageToVideoActivity.class));
                slideInFromBottom();
                break;
            case R.id.lyTourch:
                lyTourch.startAnimation(blinkAnimation);
                if (cameraAvailable) {
                    // Turning on: the icons are swapped before the camera is opened, and swapped
                    // back in the catch if opening fails.
                    if (!torchOn) {
                        imgTourch.setVisibility(View.GONE);
                        imgTourch2.setVisibility(View.VISIBLE);
                        try {
                            camera = Camera.open();
                            cameraParameters = camera.getParameters();
                            // getFlashMode's choice is replaced by torch on the next line. The
                            // call still throws when the camera lists none of torch, on or auto,
                            // which sends control to the catch.
                            cameraParameters.setFlashMode(getFlashMode());
                            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            camera.setParameters(cameraParameters);
                            // The preview runs with no display attached, and is stopped again on
                            // torch-off.
                            camera.startPreview();
                            torchOn = true;
                        } catch (RuntimeException e) {
                            // The torch stays off and the camera is given back.
                            if (camera != null) {
                                camera.release();
                                camera = null;
                            }
                            imgTourch.setVisibility(View.VISIBLE);
                            imgTourch2.setVisibility(View.GONE);
                            Toast.makeText(context, "Flashlight is not available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Turning off: the camera opened on the earlier click is stopped and
                        // released, and the field is nulled so onDestroy skips it.
                        imgTourch.setVisibility(View.VISIBLE);
                        imgTourch2.setVisibility(View.GONE);
                        camera.setParameters(cameraParameters);
                        camera.stopPreview();
                        camera.cancelAutoFocus();
                        camera.release();
                        camera = null;
                        torchOn = false;
                    }
                } else {
                    // Without a usable camera, the dialog's Ok button finishes this activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Error.........");
                    builder.setMessage("Flashlight is not available on this device.....");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;


            case R.id.B_layHome:
                BLayHome.startAnimation(fadeAnimation);
                startActivity(new Intent(MainActivity.this, AppListActivity.class));
                slideInFromLeft();
                break;

            case R.id.B_layCalculator:
                BLayCalculator.startAnimation(blinkAnimation);
                try {

                    // Explicit component for the stock calculator. startActivity throws if that
                    // package or class is absent, and the catch then tries the fallback.
                    Intent calculatorIntent = new Intent();
                    calculatorIntent.setClassName("com.android.calculator2",
                            "com.android.calculator2.Calculator");
                    startActivity(calculatorIntent);
                } catch (Exception e) {
                    // Fall back to the first installed app whose package name contains "calc"
                    PackageManager packageManager = getApplicationContext().getPackageManager();
                    for (final PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                        Log.i("ggfgfgf", packageInfo.packageName);
                        // Matching is on the lower-cased package name, so a package like
                        // org.sample.CalcPro matches through "calcpro".
                        if (packageInfo.packageName.toString().toLowerCase().contains("calc")) {
                            HashMap<String, Object> item = new HashMap<String, Object>();
                            item.put("appName", packageInfo.applicationInfo.loadLabel(packageManager));
                            Log.i("appName", "" + packageInfo.applicationInfo.loadLabel(packageManager));
                            item.put("packageName", packageInfo.packageName);
                            Log.i("packageName", packageInfo.packageName);
                            installedApps.add(item);
                        }
                    }
                    if (installedApps.size() >= 1) {
                        // Only the first entry is launched. getLaunchIntentForPackage returns null
                        // for a package with no launcher activity, and then nothing opens.
                        Intent launchIntent = packageManager.getLaunchIntentForPackage(installedApps.get(0).get("packageName").toString());
                        if (launchIntent != null) {
                            startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                        BLayCalculator.setClickable(true);

                    }
                }
                break;

            case R.id.B_layShare:
                BLayShare.startAnimation(blinkAnimation);
                Intent shareIntent = new Intent();
                // Offers plain text with this package's store link to any app that accepts
                // ACTION_SEND of text/plain.
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Wonderful app with all the useful utilities at one place. Go get it!\n\n" + " https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                // Same task flags as rateApp, so the receiving app starts in a task of its own.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(shareIntent);
                break;

            case R.id.B_layRating:
                BLayRatting.startAnimation(blinkAnimation);
                rateApp();
                break;

            case R.id.B_laySetting:
                BLaySetting.startAnimation(blinkAnimation);
                startActivity(new Intent(context, SettingActivity.class));
                slideInFromLeft();
                break;

        }
    }
}
