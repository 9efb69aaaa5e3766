/*
 * Checks the QR scan flow. ScannerActivity needs the camera permission, launches the zxing capture
 * screen for a result and passes the scanned text to ScannerResultActivity. That screen copies,
 * shares or saves the text as .txt, .doc and .pdf under Utility/Scanner on external storage. setUp
 * prepares what the home screen would: an initialized InterstitialAdManager, the Utility folder
 * and the camera and storage permissions, so both screens can be built directly. scan() feeds back
 * a capture result the way the library would, and each test then reads what the scanner started
 * next.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The save target. Only its parent is made in setUp, so the result screen must create this
     * subfolder.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Utility/Scanner");

    @Before
    public void setUp() {
        ScreenTests.reset();
        // As the home screen does before it opens the scanner: ads set up, the app folder made.
        new InterstitialAdManager().initialize(app);
        new File(Environment.getExternalStorageDirectory(), "Utility").mkdir();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Opens the scanner and gives back the capture screen's result as the library does.
     */
    private ScannerActivity scan(int resultCode, String contents) {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Takes the capture request off the plain started-intent queue, so a later
        // getNextStartedActivity sees only what the result triggers.
        shadowOf(scanner).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        // A null value means no data intent, which is how a cancelled scan arrives. Otherwise the
        // intent carries the text and format under zxing's extra keys.
        Intent data = contents == null ? null : new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(scanner).receiveResult(request.intent, resultCode, data);
        return scanner;
    }

    private ScannerResultActivity resultScreen(Intent intent) {
        return Robolectric.buildActivity(ScannerResultActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scannedTextReachesResultScreenAndEachSaveHoldsIt() throws Exception {
        ScannerActivity scanner = scan(Activity.RESULT_OK, "https://example.org/42");
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ScannerResultActivity.class.getName(), next.getComponent().getClassName());
        // After passing the text on, the scanner finishes.
        assertTrue(scanner.isFinishing());

        ScannerResultActivity result = resultScreen(next);
        assertEquals("https://example.org/42", result.tvScaneResult.getText().toString());
        click(result, R.id.fbSaveText);
        click(result, R.id.fbSaveDOC);
        click(result, R.id.fbSavePDF);

        Set<String> saved = new TreeSet<>();
        // Each saved file is read back and must contain the scanned text. PDFs go through the text
        // extractor on page 1; the other files are read as UTF-8 bytes.
        for (File file : folder.listFiles()) {
            String name = file.getName();
            // The TreeSet sorts the extensions, so the string compares as "[.doc, .pdf, .txt]"
            // whatever order listFiles returns.
            saved.add(name.substring(name.lastIndexOf('.')));
            String text = name.endsWith(".pdf")
                    ? new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(1)
                    : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(name + ": " + text, text.contains("https://example.org/42"));
        }
        assertEquals("[.doc, .pdf, .txt]", saved.toString());
    }

    @Test
    public void resultIsCopiedAndSharedAndBackStartsANewScan() {
        ScannerResultActivity result = resultScreen(new Intent(app, ScannerResultActivity.class)
                .putExtra("scannerResult", "WIFI:S:home;;"));
        click(result, R.id.fbCopy);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("WIFI:S:home;;", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(result, R.id.fbShare);
        // The chooser is started from the app context, and the share intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("WIFI:S:home;;", share.getStringExtra(Intent.EXTRA_TEXT));

        // Back both finishes the result screen and starts a new scan.
        click(result, R.id.imgBack);
        assertTrue(result.isFinishing());
        assertEquals(ScannerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledScanLeavesTheScreen() {
        ScannerActivity scanner = scan(Activity.RESULT_CANCELED, null);
        assertTrue(scanner.isFinishing());
        // A cancelled scan finishes the screen without starting the result screen.
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void withoutCameraPermissionNoScanStarts() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Without the camera permission, the one for-result request has code 3, the permission
        // request, and no capture request follows it.
        assertEquals(3, shadowOf(scanner).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(scanner).getNextStartedActivityForResult());
    }

    @Test
    public void grantingTheCameraStartsTheScan() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Calls the callback directly with code 3 and a granted result. The shadow also grants the
        // permission, so any later permission check agrees.
        scanner.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(IntentIntegrator.REQUEST_CODE, shadowOf(scanner).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void withoutTheAppFolderTheResultScreenMakesIt() {
        // Deleting Utility means a save must create both folder levels.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Utility").delete());
        ScannerResultActivity result = resultScreen(new Intent(app, ScannerResultActivity.class)
                .putExtra("scannerResult", "42"));
        click(result, R.id.fbSaveText);
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void failedSaveShowsAnErrorNotASuccess() {
        ScannerResultActivity result = resultScreen(new Intent(app, ScannerResultActivity.class)
                .putExtra("scannerResult", "42"));
        // The folder is removed while the screen is open, e.g. from a file manager.
        assertTrue(folder.delete());
        // Saving into a folder that no longer exists must show an error-type alert.
        click(result, R.id.fbSaveDOC);
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
    }

    @Test
    public void emptyTextIsNotSavedAndShowsAnError() {
        ScannerResultActivity result = resultScreen(new Intent(app, ScannerResultActivity.class)
                .putExtra("scannerResult", ""));
        click(result, R.id.fbSaveText);
        click(result, R.id.fbSaveDOC);
        click(result, R.id.fbSavePDF);
        // With empty text, none of the three buttons writes a file, and the last dialog shown is
        // an error.
        assertEquals(0, folder.listFiles().length);
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
    }
}
