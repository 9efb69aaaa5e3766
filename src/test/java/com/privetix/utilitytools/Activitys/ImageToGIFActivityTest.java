/*
 * Robolectric tests for the screen that turns picked images into a GIF. Each test opens the screen
 * through pick, which taps the "+" tile, checks the album picker intent and its limit of 10,
 * writes n small JPEGs to the cache folder and returns them to the screen as the picker's result.
 * Conversion is started with the convert button and confirmed in a settings dialog; AsyncTasks run
 * inline and their results arrive when the main looper is idled. The saved file is then decoded
 * with Glide's GifDecoder to check frame count and delay, and further tests check that the picked
 * photos are unchanged, that the GIF folder is created when missing, and that fewer than three
 * images are refused.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageToGIFActivityTest {
    /**
     * Not created by setUp; the screen is expected to make it when it saves.
     */
    private File gifFolder;

    @Before
    public void setUp() {
        ScreenTests.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The home screen creates the app folder before this screen opens.
        new File(Environment.getExternalStorageDirectory(), "Utility").mkdir();
        gifFolder = new File(Environment.getExternalStorageDirectory(), "Utility/GIF");
        // AsyncTasks run on the calling thread, their results on the next looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens the screen, taps "+" and answers the picker with n new JPEG files. */
    private ImageToGIFActivity pick(int n) throws Exception {
        // Builds a new screen on every call; the two-argument form reuses one.
        return pick(Robolectric.buildActivity(ImageToGIFActivity.class).setup().get(), n);
    }

    private ImageToGIFActivity pick(ImageToGIFActivity activity, int n) throws Exception {
        // Tile 0 holds the "+" button: with 3 images the grid has 4 tiles.
        tile(activity, 0).findViewById(R.id.ivPlus).performClick();
        // getNextStartedActivity also removes the intent, so a later call only sees newer starts.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The limit of 10 matches the upper bound in the "3 to 10 images" alert.
        assertEquals(10, picker.getIntExtra("limit", 0));

        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Fixed names pic0.jpg, pic1.jpg, ... let the photo test rebuild the same paths and
            // compare bytes.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            // A fresh bitmap of this size encodes to the same JPEG bytes each time, which the
            // photo test relies on.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.add(new Image(i, file.getName(), file.getPath(), true));
        }
        // Delivers the result against the picker intent, with the images in the "images" list
        // extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        // Lets the grid refresh posted by the result handling run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private View tile(ImageToGIFActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.imgGifGridview);
        // Builds a new tile view with no recycled view; buttons on it still reach the adapter's
        // click listeners.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void threePickedImagesBecomeAGifWithTheChosenDelayShownInTheSliderAndASecondGifItsOwnFile() throws Exception {
        ImageToGIFActivity activity = pick(3);
        // Three images plus the "+" tile.
        assertEquals(4, ((GridView) activity.findViewById(R.id.imgGifGridview)).getAdapter().getCount());

        activity.findViewById(R.id.btnConvertoGif).performClick();
        Dialog config = ShadowDialog.getLatestDialog();
        Spinner delay = config.findViewById(R.id.spinDelaytime);
        // Position 2 of the delay spinner; the decoded delay of 3000 ms below is what this choice
        // must produce.
        delay.setSelection(2);
        // Spinner selection callbacks are posted, so the looper is idled before OK is pressed.
        ShadowLooper.idleMainLooper();
        config.findViewById(R.id.btnPopupOK).performClick();
        // Runs the GIF task's result and the dialog it shows.
        ShadowLooper.idleMainLooper();

        File[] gifs = gifFolder.listFiles();
        assertEquals(1, gifs.length);
        // Allocates a new bitmap for every frame the decoder asks for and never reuses one.
        GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            public void release(Bitmap bitmap) {
            }
        });
        // STATUS_OK means the whole file parsed as a valid GIF.
        assertEquals(GifDecoder.STATUS_OK, decoder.read(Files.readAllBytes(gifs[0].toPath())));
        assertEquals(3, decoder.getFrameCount());
        // GifDecoder reports delays in milliseconds, so 3000 is three seconds per frame.
        assertEquals(3000, decoder.getDelay(0));

        // After saving, the latest dialog is the slider showing the new GIF.
        Dialog slider = ShadowDialog.getLatestDialog();
        assertEquals(gifs[0].getName(), ((TextView) slider.findViewById(R.id.title)).getText().toString());
        // The slider position text, counting the one GIF in the folder.
        assertEquals("1 of 1", ((TextView) slider.findViewById(R.id.tvTitle)).getText().toString());

        // GIFs are named to the second.
        Thread.sleep(1001);
        // Picks three more images on the same screen and accepts the default settings.
        pick(activity, 3).findViewById(R.id.btnConvertoGif).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPopupOK).performClick();
        ShadowLooper.idleMainLooper();
        // The second GIF sits beside the first rather than replacing it.
        assertEquals(2, gifFolder.listFiles().length);
    }

    @Test
    public void thePickedPhotosAreLeftAsTheyWere() throws Exception {
        pick(3);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Encodes the same blank bitmap at the same quality, so equal bytes show the screen did
        // not rewrite the picked files.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        for (int i = 0; i < 3; i++) {
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            assertArrayEquals(photo.toByteArray(), Files.readAllBytes(picked.toPath()));
        }
    }

    @Test
    public void withoutTheAppFolderTheGifIsStillSaved() throws Exception {
        // Removes the Utility folder made in setUp, so the screen must create both folder levels
        // itself.
        new File(Environment.getExternalStorageDirectory(), "Utility").delete();
        pick(3).findViewById(R.id.btnConvertoGif).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPopupOK).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, gifFolder.list().length);
    }

    @Test
    public void aRemovedImageLeavesTwoWhichAreRefused() throws Exception {
        ImageToGIFActivity activity = pick(3);
        // Tile 2 is the second picked image, since tile 0 is "+"; removing it leaves two images
        // and three tiles.
        tile(activity, 2).findViewById(R.id.ivRemove).performClick();
        assertEquals(3, ((GridView) activity.findViewById(R.id.imgGifGridview)).getAdapter().getCount());

        activity.findViewById(R.id.btnConvertoGif).performClick();
        // The refusal is a SweetAlertDialog; the cast fails if another kind of dialog was shown.
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlerType());
        assertEquals("Select between 3 to 10 images", alert.getContentText());
        // Passes whether the GIF folder was never made or is empty.
        assertFalse(gifFolder.exists() && gifFolder.list().length > 0);
    }
}
