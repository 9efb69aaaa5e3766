/*
 * Robolectric tests for the screen that turns picked images into an MP4 video. setUp installs an
 * H.264 encoder in ShadowMediaCodec that emits, for each queued I420 frame, three bytes: the Y, U
 * and V values at the frame's centre. pick answers the album picker with one solid-colour JPEG per
 * colour and checks that the grid then shows n images plus the "+" tile. The main test replaces
 * the app's resized copies with the picked JPEGs, starts the conversion, polls the looper until
 * the player screen is started, and decodes the saved file's bytes back into per-frame colours.
 * Two smaller tests cover the folder button and the refusal of two images.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.GridView;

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
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodec.CodecConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageToVideoActivityTest {
    /**
     * One colour per picked image: writeImage uses index i, and the main test maps frame / 6 back
     * to it.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * Not created by setUp; the refusal test checks it is never made.
     */
    private File videoFolder;

    @Before
    public void setUp() {
        ScreenTests.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The home screen creates the app folder before this screen opens.
        new File(Environment.getExternalStorageDirectory(), "Utility").mkdir();
        videoFolder = new File(Environment.getExternalStorageDirectory(), "Utility/Video");
        // The device's H.264 encoder, as a stand-in: each sample is the Y, U and V of its frame's
        // centre, read from the I420 planes the app queued.
        ShadowMediaCodec.addEncoder("video/avc", new CodecConfig(1 << 20, 16, (in, out) -> {
            // An I420 frame is a Y plane plus two quarter-size chroma planes, 1.5 times the Y
            // size, so a 16 by 16 frame of 384 bytes gives ySize 256.
            int ySize = in.remaining() * 2 / 3;
            // An empty input buffer produces no sample.
            if (ySize == 0) {
                return;
            }
            // The side length assumes a square frame: sqrt(256) = 16.
            int side = (int) Math.sqrt(ySize), start = in.position();
            // The U plane starts after Y and is side / 2 wide; its centre is row side / 4, column
            // side / 4. For side 16: 16 / 4 * 16 / 2 = 32, plus 4, so offset 36 into U.
            int chroma = start + ySize + side / 4 * side / 2 + side / 4;
            // Y centre is row side / 2, column side / 2 (136 for side 16); V follows U, which is
            // ySize / 4 bytes long, at the same position.
            out.put(in.get(start + side / 2 * side + side / 2)).put(in.get(chroma)).put(in.get(chroma + ySize / 4));
        }));
    }

    /** Opens the screen, taps "+" and answers the picker with one solid JPEG per colour. */
    private ImageToVideoActivity pick(int n) throws Exception {
        ImageToVideoActivity activity = Robolectric.buildActivity(ImageToVideoActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridVideoGridview);
        // Tile 0 holds the "+" button that opens the album picker.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivPlus).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumSelectActivity.class.getName(), picker.getComponent().getClassName());

        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = writeImage(i);
            images.add(new Image(i, file.getName(), file.getPath(), true));
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        ShadowLooper.idleMainLooper();
        // n images plus the "+" tile.
        assertEquals(n + 1, grid.getAdapter().getCount());
        return activity;
    }

    /** A 40 by 30 JPEG of the i-th colour. */
    private static File writeImage(int i) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video" + i + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so any point of the image has the same colour.
        bitmap.eraseColor(COLOURS[i]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the solid colour within a few levels after JPEG encoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void threePickedImagesBecomeAnMp4ThatThePlayerOpens() throws Exception {
        ImageToVideoActivity activity = pick(3);
        for (int i = 0; i < 3; i++) {
            // The picked file is left as it was.
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video" + i + ".jpg");
            // Read before writeImage rewrites the same file below, so a fresh encoding can be
            // compared with what the screen left.
            byte[] kept = Files.readAllBytes(picked.toPath());
            assertArrayEquals(Files.readAllBytes(writeImage(i).toPath()), kept);
            // The app's resized copy went through a Canvas, which Robolectric's legacy graphics
            // leave blank: the colour is written into it.
            Files.copy(picked.toPath(), Paths.get(activity.selectedImages.get(i).path), StandardCopyOption.REPLACE_EXISTING);
        }
        activity.findViewById(R.id.btnConverttoVideo).performClick();
        // The images load and encode on background threads; their results come to the main looper.
        Intent player = null;
        // Polls up to 6000 times at 10 ms, about a minute, and stops at the first started
        // activity.
        for (int i = 0; i < 6000 && player == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            player = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SaveActivity.class.getName(), player.getComponent().getClassName());
        // Progress has counted all three images by the time the player opens.
        assertEquals(3, activity.progressDialog.getProgress());

        File[] videos = videoFolder.listFiles();
        assertEquals(1, videos.length);
        // The player is given the path of the one saved video.
        assertEquals(new File(player.getStringExtra("VideoPath")), videos[0]);
        assertTrue(videos[0].getName().endsWith(".mp4"));
        // Each image is shown 2 s at 3 frames a second: six samples of its colour, in order.
        byte[] samples = Files.readAllBytes(videos[0].toPath());
        // 3 bytes per sample, 6 samples per image, 3 images: 54 bytes.
        assertEquals(3 * 6 * 3, samples.length);
        for (int frame = 0; frame < 18; frame++) {
            // frame / 6 picks the image: frames 0 to 5 red, 6 to 11 green, 12 to 17 blue.
            int colour = COLOURS[frame / 6];
            int r = Color.red(colour), g = Color.green(colour), b = Color.blue(colour);
            // Integer BT.601 RGB to YUV; for red (255, 0, 0) this gives Y 82, then U 90 and V 240
            // on the next two lines.
            assertNear(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16, samples[frame * 3]);
            assertNear(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128, samples[frame * 3 + 1]);
            assertNear(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128, samples[frame * 3 + 2]);
        }
    }

    /** JPEG keeps a solid colour within a few levels. */
    private static void assertNear(int expected, byte actual) {
        // & 0xFF turns the signed byte into 0 to 255 before allowing a difference of at most 4.
        assertTrue(expected + " vs " + (actual & 0xFF), Math.abs(expected - (actual & 0xFF)) <= 4);
    }

    @Test
    public void theFolderButtonOpensTheVideoList() {
        ImageToVideoActivity activity = Robolectric.buildActivity(ImageToVideoActivity.class).setup().get();
        activity.findViewById(R.id.imgGiffolder).performClick();
        // The folder button opens the list of saved videos.
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoImagesAreRefusedWithTheAlert() throws Exception {
        ImageToVideoActivity activity = pick(2);
        activity.findViewById(R.id.btnConverttoVideo).performClick();
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlerType());
        // Two images are refused with the same "3 to 10" message as the GIF screen.
        assertEquals("Select between 3 to 10 images", alert.getContentText());
        // No video folder is created when the conversion is refused.
        assertFalse(videoFolder.exists());
    }
}
