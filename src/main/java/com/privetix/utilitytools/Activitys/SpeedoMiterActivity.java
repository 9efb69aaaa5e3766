/*
 * Shows a speedometer screen that, once location permission is granted and GPS is on, binds to
 * LocationService and swaps the start button for a stop button. The start button runs
 * checkPermissions, then checkGpsAndStart, then startTracking. When permission must first be asked
 * for, onRequestPermissionsResult picks up the same path. Stop, back and onDestroy each release
 * the binding through unbindLocationService, guarded by the bound flag. The gauge, distance text,
 * progress dialog and current speed sit in static fields, so they belong to the class rather than
 * to one screen instance.
 */
package com.privetix.utilitytools.Activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Services.LocationService;
import com.privetix.utilitytools.widgets.DTextView;
import com.github.anastr.speedviewlib.PointerSpeedometer;

public class SpeedoMiterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate from the layout; being static, each new instance replaces the reference
     * left by the previous one.
     */
    public static PointerSpeedometer speedometer;
    public static ProgressDialog locationProgressDialog;
    public static TextView distanceText;
    /**
     * Reset to 0 whenever tracking stops, whether from the stop button or from leaving the screen.
     */
    public static int currentSpeed = 0;
    /**
     * Each instance keeps its own flag, so it tells whether this activity holds a binding.
     */
    boolean bound = false;
    Button startButton, stopButton;
    LocationService locationService;
    LocationManager locationManager;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    private InterstitialAdManager adManager;
    /**
     * Receives the LocationService instance once the bind requested in bindLocationService
     * completes; locationService stays null until then.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LocationService.LocationBinder binder = (LocationService.LocationBinder) iBinder;
            locationService = binder.getService();
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this only when the service's process goes away, not after
            // unbindService, so unbindLocationService clears the flag itself.
            bound = false;
        }
    };

    /**
     * Returns false on the first permission not granted and true otherwise. Below Android 6.0, or
     * with a null context or a null array, no check is made and the result is true; an empty array
     * also gives true.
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
     * Acts only when the GPS provider is on; otherwise it returns without touching the buttons, so
     * callers check GPS first and show the prompt themselves.
     */
    private void startTracking() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Verify if gps is on or not.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Binds the location service.
            if (!bound) {
                bindLocationService();
            }

            // A fresh dialog is made on each start; the user can cancel it, and otherwise this
            // class dismisses it in onDestroy.
            locationProgressDialog = new ProgressDialog(SpeedoMiterActivity.this);
            locationProgressDialog.setIndeterminate(true);
            locationProgressDialog.setCancelable(true);
            locationProgressDialog.setMessage("Getting Location...");
            locationProgressDialog.show();
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The positive button opens the system location settings. Nothing rechecks GPS on return,
     * since onResume only calls super, so the user presses start again after enabling it.
     */
    private void showGpsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS to use application")
                .setCancelable(true)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                            }
                        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns true when the permissions are already held or the platform is below Android 6.0.
     * Otherwise it asks for them with request code 7 and returns false, and the answer arrives
     * later in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG", "@@@ IN IF Build.VERSION.SDK_INT >= 23");
            String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.INTERNET};
            if (!hasPermissions(this, PERMISSIONS)) {
                Log.d("TAG", "@@@ IN IF hasPermissions");
                ActivityCompat.requestPermissions(this, PERMISSIONS, 7);
            } else {
                Log.d("TAG", "@@@ IN ELSE hasPermissions");
                return true;
            }
        } else
            return true;

        return false;
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The flag is set as soon as the
     * request is made, before onServiceConnected, so a second call in between does not bind twice.
     */
    void bindLocationService() {
        if (!bound) {
            bindService(new Intent(this, LocationService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
        }
    }

    /**
     * The guard matters because unbindService throws IllegalArgumentException for a connection
     * that is not bound.
     */
    void unbindLocationService() {
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
    }

    /**
     * Shows the enable-GPS prompt when the GPS provider is off; otherwise it confirms with a toast
     * and starts tracking.
     */
    void checkGpsAndStart() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Verify if gps is on or not.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGpsDialog();
        } else {
            Toast.makeText(this, "GPS ON", Toast.LENGTH_SHORT).show();
            startTracking();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is requested first, then the binding, buttons and speed are reset before the
        // activity finishes.
        adManager.showRandomAd(SpeedoMiterActivity.this);
        if (bound) {
            unbindLocationService();
        }
        startButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        currentSpeed = 0;
        super.onBackPressed();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedo_miter);
        ButterKnife.bind(SpeedoMiterActivity.this);
        tvTitle.setText(getString(R.string.speedometer));
        imgPlusData.setVisibility(View.GONE);
        adManager = new InterstitialAdManager();
        distanceText = (TextView) findViewById(R.id.distancetext);
        startButton = (Button) findViewById(R.id.start);
        stopButton = (Button) findViewById(R.id.stop);
        speedometer = (PointerSpeedometer) findViewById(R.id.ivspeedometor);
        adManager = new InterstitialAdManager();
        // Starts loading the ad that showRandomAd may display when the user leaves this screen.
        adManager.loadAd();
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false result means a request is pending; onRequestPermissionsResult calls
                // checkGpsAndStart if it is granted.
                if (checkPermissions() == true)
                    checkGpsAndStart();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the service, shows start again and returns the stored speed to 0, as
                // onBackPressed does, without leaving the screen.
                if (bound) {
                    unbindLocationService();
                }
                startButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);
                currentSpeed = 0;
            }
        });
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        // Plays the blink animation on the back view, then takes the same path as the hardware
        // back key.
        imgBack.startAnimation(blinkAnimation);
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 7:
                // Only the first result is checked, and in the array built by checkPermissions
                // that is ACCESS_FINE_LOCATION. An empty result array, as when the request is
                // interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                    // Goes through checkGpsAndStart, so GPS switched off brings the enable-GPS
                    // prompt, as the start button does.
                    checkGpsAndStart();
                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the getting-location dialog if it still shows, so its window does not outlive
        // the activity.
        if (locationProgressDialog != null) {
            locationProgressDialog.dismiss();
        }
        // Releases the service connection so it is not left bound to a destroyed activity.
        if (bound) {
            unbindLocationService();
        }

    }
}
