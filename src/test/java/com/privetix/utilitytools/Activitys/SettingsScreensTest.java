/*
 * Tests the settings list and the pages it opens, with feedback sent over HTTP to a local
 * AppServer. Before each test, the server starts on a free port with a fresh temporary feedback
 * file, and AppConstants.BASE_URL is pointed at it. stopServer restores the URL and stops the
 * server, since BASE_URL is a static field that any later test would otherwise inherit. The
 * feedback tests click send and then poll the main looper until a SweetAlertDialog appears,
 * because the request completes off the main thread.
 */
package com.privetix.utilitytools.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.privetix.utilitytools.Activitys.formats.AppConstants;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DEditText;
import com.privetix.utilitytools.widgets.DTextView;
import com.sun.net.httpserver.HttpServer;

import com.privetix.utilitytools.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private HttpServer server;
    private Path feedbackFile;
    /**
     * Captured when the test object is constructed, before startServer changes it, so stopServer
     * can restore it.
     */
    private final String defaultBaseUrl = AppConstants.BASE_URL;

    @Before
    public void startServer() throws Exception {
        ScreenTests.reset();
        feedbackFile = Files.createTempDirectory("feedback").resolve("feedback.txt");
        // Port 0 lets the OS pick a free port, and the real port is read back from the server
        // address. The ad config file sits beside the feedback file in the same temporary folder.
        server = AppServer.start(0, feedbackFile, feedbackFile.resolveSibling("adconfig.json"));
        AppConstants.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        AppConstants.BASE_URL = defaultBaseUrl;
        server.stop(0);
    }

    @Test
    public void settingRowsSlideInAndOpenTheirScreens() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Advancing 600 ms lets the rows' slide-in animations finish before their visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int[] rows = {R.id.lyFeedback, R.id.lyPrivacyPolicy, R.id.lyAboutUs, R.id.lyContactUs};
        Class<?>[] screens = {FeedbackActivity.class, PrivacyPolicyActivity.class, AboutUsActivity.class,
                ContactUsActivity.class};
        // Parallel arrays: row i must start screen i, and each started intent is taken off the
        // queue in turn.
        for (int i = 0; i < rows.length; i++) {
            View row = activity.findViewById(rows[i]);
            assertEquals(View.VISIBLE, row.getVisibility());
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void staticPagesShowTheirTitleAndGoBack() {
        Class<?>[] screens = {AboutUsActivity.class, ContactUsActivity.class};
        String[] titles = {"About Us", "Contact Us"};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> into a Class of an Activity subtype so buildActivity
            // accepts it.
            Activity activity = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(titles[i], ((DTextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            activity.findViewById(R.id.imgBack).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void validFeedbackReachesTheServerAndShowsSuccess() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        fill(activity, "ann@example.com", "Ann", "The wallet helps a lot");
        activity.findViewById(R.id.ivSendFB).performClick();

        SweetAlertDialog dialog = null;
        // Polls up to 200 times at 50 ms, about 10 s in all, idling the looper each time so the
        // posted result can show. If nothing shows, dialog stays null.
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof SweetAlertDialog) {
                dialog = (SweetAlertDialog) latest;
            }
        }
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
        assertTrue(dialog.getContentText().startsWith("Thank you, Ann"));
        String saved = new String(Files.readAllBytes(feedbackFile), StandardCharsets.UTF_8);
        // The server stores the message as a "From: name <email>" line, then the description on
        // the next line.
        assertTrue(saved.contains("From: Ann <ann@example.com>\nThe wallet helps a lot"));

        // Confirming the success dialog clears the name field and closes the screen.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals("", ((DEditText) activity.findViewById(R.id.etName)).getString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackAnsweredWithAnHttpErrorShowsAnError() throws Exception {
        // No such path on the server, so it answers 404 with no feedback body.
        AppConstants.BASE_URL += "missing/";
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        fill(activity, "ann@example.com", "Ann", "Hello");
        activity.findViewById(R.id.ivSendFB).performClick();

        Dialog latest = null;
        // The same polling loop as in the success test, waiting for the error dialog.
        for (int i = 0; i < 200 && !(latest instanceof SweetAlertDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            latest = ShadowDialog.getLatestDialog();
        }
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) latest).getAlerType());
        // The HTTP status appears in the error text, and the screen stays open so the user can
        // retry.
        assertEquals("Server error 404", ((SweetAlertDialog) latest).getContentText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void oneHideClosesTheProgressDialogShownTwice() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Shown twice, yet one hide must leave no shown dialog still showing.
        activity.showProgressDialog();
        activity.showProgressDialog();
        activity.hideProgressDialog();
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void invalidEmailAndEmptyNameAreRefusedAndNothingIsSent() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        fill(activity, "ann.example.com", "Ann", "Hello");
        activity.findViewById(R.id.ivSendFB).performClick();
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // An email without "@" gets a warning dialog whose text is the valid-email string.
        assertEquals(SweetAlertDialog.WARNING_TYPE, warning.getAlerType());
        assertEquals(activity.getString(R.string.str_Valis_Email_Id), warning.getContentText());

        // Idling lets the warning's posted work run before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        fill(activity, "ann@example.com", "", "Hello");
        activity.findViewById(R.id.ivSendFB).performClick();
        DEditText name = activity.findViewById(R.id.etName);
        // An empty name is reported as an error on the field, not as a dialog.
        assertEquals(activity.getString(R.string.str_Required_Name), name.getError().toString());

        // Waits 300 ms and idles: a request in flight would by then have shown a second dialog or
        // written the feedback file, and neither must have happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(Files.exists(feedbackFile));
    }

    @Test
    public void privacyPageLoadsTheBundledAsset() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webPolicy);
        assertEquals("file:///android_asset/html/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws if the file is not packaged, so this checks that the loaded URL
        // points at a real asset.
        activity.getAssets().open("html/privacy-policy.html").close();
    }

    private static void fill(FeedbackActivity activity, String email, String name, String description) {
        ((DEditText) activity.findViewById(R.id.etEmailID)).setText(email);
        ((DEditText) activity.findViewById(R.id.etName)).setText(name);
        ((DEditText) activity.findViewById(R.id.etDescription)).setText(description);
    }
}
