/*
 * Drives the launcher splash screen and the home screen under Robolectric. It checks which screen
 * each tile or bar button starts, and how the torch tile turns the camera flash on and off. setUp
 * grants the camera permission and declares a flash before every test, so a test that needs a
 * device without flash or camera undoes one of these in its own body before it builds the screen.
 * Each test builds a fresh MainActivity, through home() or its own controller. The click helper
 * runs the main looper after each click, so work the click posts has finished before the asserts
 * read state.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ScreenTests.reset();
        // Granted so the torch tests can reach the camera;
        // withoutACameraTheTorchSaysItIsNotAvailable denies it again before building its screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Declared present by default; the no-flash test sets it false again before it builds its
        // activity, so the screen sees the override.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the posted main-looper tasks makes dialogs, toasts and started intents from the
        // click visible to the next assert.
        ShadowLooper.idleMainLooper();
    }

    private MainActivity home() {
        // setup() takes the screen through create, start and resume, so its views are bound and
        // clickable.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherShowsTheSplashThenTheHomeScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent resolves to the splash screen, not to MainActivity, so the
        // flow starts there.
        assertEquals(SlapScreenActivity.class.getName(), launch.getComponent().getClassName());
        SlapScreenActivity splash = Robolectric.buildActivity(SlapScreenActivity.class, launch).setup().get();
        assertEquals("1.0", splash.tvSlapAppVirsion.getText().toString());

        // The 1 s animation, then 2 s more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // At 1100 ms the splash has not started anything. A further 2000 ms makes 3100 ms in
        // total, and by then the home screen intent must exist.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Unlike the peek above, getNextStartedActivity takes the intent off the queue.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Building the home screen from the splash's intent is expected to create the "Utility"
        // folder on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Utility").isDirectory());
    }

    @Test
    public void everyTileAndBarButtonStartsItsScreen() {
        MainActivity home = home();
        // Each pair maps a clickable view id to the activity class it must start. The loop takes
        // each started intent off the queue, so every round sees only the intent of its own click.
        Object[][] targets = {
                {R.id.lyImgToGif, ImageToGIFActivity.class}, {R.id.lyToDoTask, TaskListActivity.class},
                {R.id.lyContactExport, ContactActivity.class}, {R.id.lyWallet, WalletActivity.class},
                {R.id.lyQrScanner, ScannerActivity.class}, {R.id.lySpeedometer, SpeedoMiterActivity.class},
                {R.id.lyImgToText, ImageToTextActivity.class}, {R.id.lyClock, UtilityActivity.class},
                {R.id.lyMagnifiy, MagnifierActivity.class}, {R.id.lyAlarm, AlarmActivity.class},
                {R.id.lyImgToVideo, ImageToVideoActivity.class}, {R.id.B_layHome, AppListActivity.class},
                {R.id.B_laySetting, SettingActivity.class}};
        for (Object[] target : targets) {
            click(home, (Integer) target[0]);
            assertEquals(((Class<?>) target[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // These three buttons target things outside the app's own screens, so they are checked by
        // component name, action, extra text and data instead of by class.
        click(home, R.id.B_layCalculator);
        assertEquals("com.android.calculator2.Calculator",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.B_layShare);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is checked: the store details query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.privetix.utilitytools"));
        click(home, R.id.B_layRating);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.privetix.utilitytools", rate.getDataString());
    }

    @Test
    public void torchTurnsTheFlashToTorchAndBack() {
        MainActivity home = home();
        click(home, R.id.lyTourch);
        // The field is read after the first click. The second click sets it to null, so this local
        // keeps the instance for the shadow checks.
        Camera camera = home.camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        // imgTourch and imgTourch2 swap visibility to show the on and off state.
        assertEquals(View.GONE, home.imgTourch.getVisibility());
        assertEquals(View.VISIBLE, home.imgTourch2.getVisibility());

        click(home, R.id.lyTourch);
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(home.camera);
        assertEquals(View.VISIBLE, home.imgTourch.getVisibility());
        assertEquals(View.GONE, home.imgTourch2.getVisibility());
    }

    @Test
    public void closingTheHomeScreenWithTheTorchOnReleasesTheCamera() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.lyTourch);
        Camera camera = controller.get().camera;
        // Driving the lifecycle to destroy, with no second click, must still release the camera
        // the first click opened.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void torchOnACameraWithoutTorchOnOrAutoStaysOff() {
        // Opens a camera only to mark its shadow parameters as supporting just FLASH_MODE_OFF,
        // then releases it. The test expects that setting to hold for the camera the screen opens
        // next.
        Camera camera = Camera.open();
        shadowOf(camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF);
        camera.release();
        MainActivity home = home();
        click(home, R.id.lyTourch);
        assertNull(home.camera);
        assertEquals(View.VISIBLE, home.imgTourch.getVisibility());
        // With no torch or auto mode, the screen leaves camera null, keeps the off icon and shows
        // a toast rather than a dialog.
        assertEquals("Flashlight is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAFlashTheTorchSaysItIsNotAvailable() {
        // Overrides the flash feature from setUp before the activity is built.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        MainActivity home = home();
        click(home, R.id.lyTourch);
        // Without a flash the answer is a dialog, not the toast used for an unsupported flash
        // mode.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(home.camera);
    }

    @Test
    public void withoutACameraTheTorchSaysItIsNotAvailable() {
        // Both the permission and the camera feature are removed, so no camera can be opened.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        MainActivity home = home();
        click(home, R.id.lyTourch);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Flashlight is not available"));
        assertNull(home.camera);

        // The dialog's positive button closes the home screen itself, not only the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }
}
