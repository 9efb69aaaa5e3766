/*
 * Robolectric tests for the screen that lists installed apps in two tabs, system and installed.
 * setUp installs five fake packages in the shadow package manager. They differ in their system
 * flags and in whether a launcher activity resolves for them. The screen is then built with
 * AsyncTask work run inline and the main looper drained. tab() lays out a tab's RecyclerView so
 * its rows exist; names() reads them. The tests compare the listed names and check the intents
 * that clicks on rows and store icons start.
 */
package com.privetix.utilitytools.Activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privetix.utilitytools.Baseclass.BaseFragment;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
    private AppListActivity activity;

    @Before
    public void setUp() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Camera and Maps are system apps, and Maps also carries the updated-system flag. The
        // expected lists show that Maps lands in the installed tab with Notes. Service and
        // Provider have no launcher entry and appear in neither tab.
        install(pm, "com.example.camera", "Camera", ApplicationInfo.FLAG_SYSTEM, true);
        install(pm, "com.example.maps", "Maps",
                ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, true);
        install(pm, "com.example.notes", "Notes", 0, true);
        install(pm, "com.example.service", "Service", 0, false);
        install(pm, "com.example.provider", "Provider", ApplicationInfo.FLAG_SYSTEM, false);

        // AsyncTask background work runs on the calling thread right away, so the app scan is
        // finished when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new InterstitialAdManager().initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // Runs the scan's results and anything else posted to the main thread before the tests
        // read the tabs.
        shadowOf(getMainLooper()).idle();
    }

    private static void install(ShadowPackageManager pm, String pkg, String label, int flags,
                                boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        pm.installPackage(info);
        // Each package gets an icon, an 8 by 8 bitmap, so the screen has one to show.
        pm.setApplicationIcon(pkg, new BitmapDrawable(
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        if (launchable) {
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = pkg;
            resolve.activityInfo.name = pkg + ".Main";
            resolve.activityInfo.applicationInfo = info.applicationInfo;
            // The resolve info is registered only for a MAIN/LAUNCHER intent limited to this
            // package, so a launcher query finds just the packages passed in as launchable.
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), resolve);
        }
    }

    /** The list of a tab: 0 is SYSTEM APP, 1 is INSTALL APP. */
    private RecyclerView tab(int position) {
        // getItem returns the tab's fragment, whose view holds the list. Measuring and laying it
        // out at 480 by 800 creates the row views that getChildAt reads.
        RecyclerView list = activity.pagerAdapter.getItem(position).getView()
                .findViewById(R.id.listApp);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows that exist as child views are read; 800 pixels is enough for the few apps
        // installed here.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAppName)).getText()
                    .toString());
        }
        return names;
    }

    @Test
    public void eachTabListsJustItsLaunchableKind() {
        assertEquals("SYSTEM APP", activity.tabApp.getTabAt(0).getText());
        assertEquals("INSTALL APP", activity.tabApp.getTabAt(1).getText());
        assertEquals("[Camera]", names(tab(0)).toString());
        List<String> installed = names(tab(1));
        // The installed tab's order is not asserted, so the names are sorted first.
        Collections.sort(installed);
        // This app too: it has the system's default icon, an adaptive one.
        assertEquals("[Maps, Notes, Utility Tools]", installed.toString());
    }

    @Test
    public void tabsShownAgainListEachAppOnce() {
        List<String> installed = names(tab(1));
        FragmentManager fm = activity.getSupportFragmentManager();
        for (int i = 0; i < 2; i++) {
            Fragment tab = activity.pagerAdapter.getItem(i);
            // Detaching and then attaching each tab tears its view down and builds it again.
            // commitNow applies each step at once. The lists must come back the same, with no app
            // repeated.
            fm.beginTransaction().detach(tab).commitNow();
            fm.beginTransaction().attach(tab).commitNow();
        }
        shadowOf(getMainLooper()).idle();
        assertEquals("[Camera]", names(tab(0)).toString());
        assertEquals(installed, names(tab(1)));
    }

    @Test
    public void systemAppWithAnAdaptiveIconIsListed() {
        // Camera's icon is replaced by an adaptive one before a new screen scans, and Camera must
        // still be listed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(
                "com.example.camera", new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE),
                        new BitmapDrawable(Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888))));
        activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("[Camera]", names(tab(0)).toString());
    }

    @Test
    public void leavingBeforeTheScanRunsDoesNotCrash() {
        List<Runnable> queued = new ArrayList<>();
        // Scans are queued instead of run, so they execute only after the activity has been
        // destroyed. The test passes if running them and idling throws nothing.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        Robolectric.buildActivity(AppListActivity.class).setup().pause().stop().destroy();
        for (Runnable scan : queued) {
            scan.run();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void oneHideClosesATabsProgressDialogShownTwice() {
        BaseFragment tab = (BaseFragment) activity.pagerAdapter.getItem(0);
        tab.showProgressDialog();
        // The progress dialog is shown twice and hidden once, yet no dialog shown by the shadow
        // may still be showing.
        tab.showProgressDialog();
        tab.hideProgressDialog();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void tappingAnAppOpensItsDetailsScreen() {
        ShadowActivity shadow = shadowOf(activity);
        tab(0).getChildAt(0).performClick();
        Intent details = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // A tap opens the system's details screen for the tapped package, given as a "package:"
        // URI.
        assertEquals("package:com.example.camera", details.getDataString());

        RecyclerView installed = tab(1);
        // Rows are found by name because the installed tab's order is not fixed.
        int notes = names(installed).indexOf("Notes");
        installed.getChildAt(notes).performClick();
        assertEquals("package:com.example.notes", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void storeIconSendsTheMarketIntent() {
        RecyclerView installed = tab(1);
        View row = installed.getChildAt(names(installed).indexOf("Notes"));
        row.findViewById(R.id.playstore).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.notes", market.getDataString());
    }

    @Test
    public void storeIconWithNoStoreAppDoesNothing() {
        // With activity checking on, starting an intent that no activity resolves throws, and
        // nothing is recorded. The test passes only if the click neither crashes nor records a
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RecyclerView installed = tab(1);
        installed.getChildAt(0).findViewById(R.id.playstore).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
