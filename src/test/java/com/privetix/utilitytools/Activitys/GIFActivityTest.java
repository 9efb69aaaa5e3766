/*
 * Robolectric tests for the screen that lists saved GIFs. setUp writes a one-frame GIF and a text
 * file into Utility/GIF, makes AsyncTasks run on the calling thread, builds the activity and idles
 * the main looper, so the folder scan has filled the RecyclerView before any test reads it. The
 * press helper sends a DOWN and UP pair to the first row, optionally held long enough to count as
 * a long press, and confirm accepts the latest AlertDialog. The tests cover the slider's share and
 * delete, deletion after a long-press selection, and listing once read access is granted in the
 * prompt.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.privetix.utilitytools.R;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GIFActivityTest {
    /**
     * The one GIF written in setUp; tests check that it is deleted, or move it out of the folder
     * and back.
     */
    private File gif;
    private GIFActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ScreenTests.reset();
        // Granted before the activity is built so its first scan can read the folder; the
        // permission test denies it again for its own screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // mkdirs creates both Utility and Utility/GIF when neither exists yet.
        File folder = new File(Environment.getExternalStorageDirectory(), "Utility/GIF");
        folder.mkdirs();
        gif = new File(folder, "saved.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(out);
            // A single blank 8 by 8 frame is enough for the encoder to write a complete GIF file.
            encoder.addFrame(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            encoder.finish();
        }
        // A non-GIF file beside the GIF; the item count of 1 in the first test shows it is not
        // listed.
        new File(folder, "notes.txt").createNewFile();
        // Background work now runs inline on the calling thread, while its results are posted to
        // the main looper and only delivered when that looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(GIFActivity.class).setup().get();
        // Delivers the scan result posted during setup, so the list has its row before the
        // RecyclerView is looked up.
        ShadowLooper.idleMainLooper();
        list = activity.findViewById(R.id.recycler_view);
    }

    /** Presses the first row; a long press holds it past the long-press timeout. */
    private void press(boolean longPress) {
        // Row 0 must already be laid out; the touch lands at its centre, e.g. a row with top 0 and
        // height 100 gives y = 50.
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Both events share this down time, so the UP ends the same gesture the DOWN began.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Advancing the paused looper by one second goes past the platform's long-press
            // timeout, so the posted long-press callback runs while the finger is still down.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click handling rather than running it inside the UP event, so the
        // looper must be idled before the result can be seen.
        ShadowLooper.idleMainLooper();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button's handler posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheSavedGifAndTheSliderSharesAndDeletesIt() {
        // Only one item, although the folder holds two files.
        assertEquals(1, list.getAdapter().getItemCount());
        press(false);
        android.app.Dialog slider = ShadowDialog.getLatestDialog();
        assertEquals("saved.gif", ((TextView) slider.findViewById(R.id.title)).getText().toString());

        slider.findViewById(R.id.gifShare).performClick();
        // The started activity is a chooser; the real send intent is inside its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content Uri rather than a file path.
        assertEquals("content", stream.getScheme());

        slider.findViewById(R.id.gifDelete).performClick();
        confirm();
        assertFalse(gif.exists());
        // After the delete the screen starts a fresh GIFActivity and finishes itself.
        assertEquals(GIFActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressSelectsAndAConfirmedDeleteRemovesTheFile() {
        View deleteButton = activity.findViewById(R.id.imgPlusData);
        // The delete button stays hidden until a row is selected.
        assertEquals(View.GONE, deleteButton.getVisibility());
        press(true);
        assertEquals(View.VISIBLE, deleteButton.getVisibility());

        deleteButton.performClick();
        confirm();
        assertFalse(gif.exists());
        // The empty-list placeholder shows once the only GIF is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoDataFound).getVisibility());
        // The selection ends with the delete.
        assertEquals(View.GONE, deleteButton.getVisibility());
    }

    @Test
    public void readAccessGrantedInThePromptListsTheGifs() {
        // Without access the scan sees no files: here the folder is empty until access is given.
        String read = Manifest.permission.READ_EXTERNAL_STORAGE;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(read);
        // Utility/saved.gif, one level above the GIF folder, so the scan finds nothing there.
        File away = new File(gif.getParentFile().getParentFile(), gif.getName());
        assertTrue(gif.renameTo(away));
        // A second screen, built while access is denied, which asks for it.
        GIFActivity asking = Robolectric.buildActivity(GIFActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(23, shadowOf(asking).getLastRequestedPermission().requestCode);

        assertTrue(away.renameTo(gif));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(read);
        // The result is delivered by hand; the grant has to come first so the screen's own
        // permission check passes.
        asking.onRequestPermissionsResult(23, new String[]{read}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // The granted result triggers a rescan that lists the GIF moved back into place.
        assertEquals(1, ((RecyclerView) asking.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
