/*
 * Robolectric tests for the screen that reads text from an image and saves it. setUp sets up ads,
 * creates the Utility folder and grants the permissions the screen asks for. The recognize helper
 * writes a drawn image as a PNG, taps "+", checks that the crop screen is started and returns the
 * PNG as the crop result; after the looper is idled the recognized text is in tvImgText. Other
 * tests set the text directly and press the save buttons, with the Utility folder missing or
 * blocked by a plain file, and check that only storage access, not contacts access, decides
 * whether the crop opens.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.ScreenTests;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics makes Canvas really draw, so the text in the generated images has pixels to
 * recognize.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToTextActivityTest {
    /**
     * The Robolectric application, whose permissions the tests grant and deny.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ScreenTests.reset();
        // As the home screen does before it opens this one: ads set up, the app folder made.
        new InterstitialAdManager().initialize(app);
        new File(Environment.getExternalStorageDirectory(), "Utility").mkdir();
        // Contacts and internet are granted too, so the crop test can show that refusing contacts
        // alone changes nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * A white image with the given lines drawn large in black, one under the other.
     */
    private static Bitmap image(String... lines) {
        // Height grows 250 px per line: two lines give 1600 by 800 with baselines at y 300 and
        // 550; no lines gives a plain white 1600 by 300 image.
        Bitmap bitmap = Bitmap.createBitmap(1600, 300 + 250 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(140);
        for (int i = 0; i < lines.length; i++) {
            // The y argument is the text baseline, so 140 px glyphs spaced 250 px apart never
            // overlap.
            canvas.drawText(lines[i], 100, 300 + 250 * i, paint);
        }
        return bitmap;
    }

    /**
     * Opens the screen, taps "+" and gives back the image as the crop screen's result.
     */
    private ImageToTextActivity recognize(Bitmap image) throws Exception {
        // PNG at quality 100 is lossless, so the screen reads exactly the drawn pixels.
        File cropped = new File(app.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageToTextActivity screen = Robolectric.buildActivity(ImageToTextActivity.class).setup().get();
        screen.findViewById(R.id.imgPlusData).performClick();
        ShadowLooper.idleMainLooper();
        // The crop is started for a result; 203 is the request code the result below is delivered
        // against.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(203, crop.requestCode);
        // The cropped image comes back only as the result Intent's data Uri.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        // Runs the recognition result posted back to the main looper.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void twoLinesAreShownInOrderAndSavedAsText() throws Exception {
        ImageToTextActivity screen = recognize(image("HELLO WORLD", "SECOND LINE"));
        // Each recognized line ends with a newline, the last one included.
        assertEquals("HELLO WORLD\nSECOND LINE\n", screen.tvImgText.getText().toString());

        screen.findViewById(R.id.fbSaveText).performClick();
        ShadowLooper.idleMainLooper();
        // Saving puts a text file under Utility/TXT with the same content, read back as UTF-8.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Utility/TXT").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".txt"));
        assertEquals("HELLO WORLD\nSECOND LINE\n", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void firstSaveMakesTheAppFolderToo() {
        // delete succeeds here only because setUp left the folder empty; the assertion makes sure
        // it is really gone.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Utility").delete());
        ImageToTextActivity screen = Robolectric.buildActivity(ImageToTextActivity.class).setup().get();
        // Text set directly, without running recognition.
        screen.tvImgText.setText("HELLO");
        screen.findViewById(R.id.fbSaveText).performClick();
        ShadowLooper.idleMainLooper();
        // Saving recreated Utility and then TXT, which holds one file.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Utility/TXT").listFiles().length);
    }

    @Test
    public void failedSaveShowsAnErrorNotASuccess() throws Exception {
        // A plain file stands where the app folder belongs, so no folder can be made under it.
        File main = new File(Environment.getExternalStorageDirectory(), "Utility");
        // A plain file named Utility now stands in the folder's place, so any mkdir below it
        // fails.
        assertTrue(main.delete() && main.createNewFile());
        ImageToTextActivity screen = Robolectric.buildActivity(ImageToTextActivity.class).setup().get();
        screen.tvImgText.setText("HELLO");
        // Both the text and the document save buttons must report the failure.
        for (int id : new int[]{R.id.fbSaveText, R.id.fbSaveDOC}) {
            screen.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            // Each failed save shows an error-type alert rather than a success.
            assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
        }
    }

    @Test
    public void onlyStorageAccessGatesTheCrop() {
        // Contacts are not needed for text recognition: refusing them does not block the crop.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ImageToTextActivity screen = Robolectric.buildActivity(ImageToTextActivity.class).setup().get();
        screen.findViewById(R.id.imgPlusData).performClick();
        ShadowLooper.idleMainLooper();
        // The crop still starts with request code 203 while contacts are refused.
        assertEquals(203, shadowOf(screen).getNextStartedActivityForResult().requestCode);

        // Storage refused in the dialog: no crop, whatever the first answer is.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With storage refused, this tap asks for permissions again.
        screen.findViewById(R.id.imgPlusData).performClick();
        // The asked permissions are answered from their current state: storage refused, the others
        // granted.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            answers[i] = screen.checkSelfPermission(asked[i]);
        }
        // Discards anything this tap started, so the null check below only sees what the
        // permission result starts.
        shadowOf(screen).getNextStartedActivityForResult();
        // Request code 2 is the code the storage request is answered on.
        screen.onRequestPermissionsResult(2, asked, answers);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void imageWithoutTextShowsTheError() throws Exception {
        ImageToTextActivity screen = recognize(image());
        // A blank image gives no text, and the error alert is left showing.
        assertEquals("", screen.tvImgText.getText().toString());
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, error.getAlerType());
        assertTrue(error.isShowing());
    }
}
