/*
 * Robolectric tests drive the speedometer screen from the start button through simulated GPS fixes
 * to the stop button. setUp grants location and internet permissions and keeps the shadow location
 * manager, which feeds positions to the code under test. The first test binds LocationService by
 * hand, sends two fixes and reads the results from the activity's static fields. It then stops
 * tracking and sends a third fix, which must change nothing. The second test turns the GPS
 * provider off and follows the enable-GPS prompt through to the settings screen.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Services.LocationService;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeedoMiterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's LocationManager; set in setUp and used both to inject fixes and
     * to switch the GPS provider off.
     */
    private ShadowLocationManager gps;

    @Before
    public void setUp() {
        // Runs before any activity is built, because the assertions read static fields of
        // SpeedoMiterActivity that are shared across tests.
        ScreenTests.reset();
        new InterstitialAdManager().initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
        gps = shadowOf(app.getSystemService(LocationManager.class));
    }

    /**
     * Builds a GPS fix at a fixed longitude with 5 m accuracy. Both clocks come from one
     * millisecond value, so time 6000 gives 6,000,000,000 elapsed-realtime nanoseconds and the two
     * clocks agree.
     */
    private static Location fix(double latitude, float metresPerSecond, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(13.4);
        location.setSpeed(metresPerSecond);
        location.setAccuracy(5);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1000000L);
        return location;
    }

    @Test
    public void twoFixes100mApartShowSpeedAndDistance() {
        // Robolectric binds no real service: the system's part, creating it and handing its
        // binder to the activity's connection, is done here.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        // Maps the service's component to the binder from onBind, so the activity's bindService
        // call receives this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationService.class), service.get().onBind(null));
        SpeedoMiterActivity activity = Robolectric.buildActivity(SpeedoMiterActivity.class).setup().get();
        activity.findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper();
        // A progress dialog stays up from the start tap until a fix arrives, and the stop button
        // replaces start.
        assertTrue(SpeedoMiterActivity.locationProgressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stop).getVisibility());

        // 100 m due north, at 10 then 20 m/s.
        gps.simulateLocation(fix(52.0, 10f, 1000));
        // 100 / 111257 degrees of latitude is about 100 m, at roughly 111.257 km per degree, so
        // the expected distance is 0.10 km. The speed check expects 72 because 20 m/s × 3.6 = 72
        // km/h, taken from the later fix.
        gps.simulateLocation(fix(52.0 + 100 / 111257.0, 20f, 6000));
        ShadowLooper.idleMainLooper();
        assertFalse(SpeedoMiterActivity.locationProgressDialog.isShowing());
        assertEquals(72, SpeedoMiterActivity.currentSpeed);
        assertEquals("0.10 km", SpeedoMiterActivity.distanceText.getText().toString());

        activity.findViewById(R.id.stop).performClick();
        // After stop and unbind, a fix about 111 km further north at 30 m/s would change both
        // values if it were still counted. Speed reads 0 and the distance stays 0.10 km.
        service.unbind();
        gps.simulateLocation(fix(53.0, 30f, 11000));
        ShadowLooper.idleMainLooper();
        assertEquals(0, SpeedoMiterActivity.currentSpeed);
        assertEquals("0.10 km", SpeedoMiterActivity.distanceText.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
    }

    @Test
    public void withGpsOffStartAsksToEnableIt() {
        // The provider is switched off before the activity is built, so the start tap sees GPS as
        // disabled.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SpeedoMiterActivity activity = Robolectric.buildActivity(SpeedoMiterActivity.class).setup().get();
        activity.findViewById(R.id.start).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Enable GPS to use application", shadowOf(dialog).getMessage().toString());
        // The positive button should open the system location settings; the main looper is idled
        // so any posted start runs before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        // Start stays visible because tracking never began.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
    }
}
