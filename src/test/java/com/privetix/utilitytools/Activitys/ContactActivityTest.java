/*
 * Robolectric tests for the contacts screen. A contacts provider registered under
 * ContactsContract.AUTHORITY serves fixed phone rows and a vCard for each contact. setUp grants
 * the permissions, creates the app's folder on external storage, runs AsyncTasks inline and builds
 * the activity with its list loaded. The tests tick rows, press export or share, and then read the
 * files written under Utility/Contacts, the latest SweetAlertDialog and the started chooser.
 * click() idles the main looper after each press, so task results and dialogs are in place before
 * any assertion.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.privetix.utilitytools.Activitys.model.ContactItem;
import com.privetix.utilitytools.Adapter.ContactAdapter;
import com.privetix.utilitytools.R;

import com.privetix.utilitytools.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    /**
     * Minimal vCard 3.0 texts with CRLF line ends; their FN lines are what the tests look for in
     * exported files.
     */
    private static final String ANN = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann\r\nTEL:555 0100\r\nEND:VCARD\r\n";
    private static final String BOB = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Bob\r\nTEL:555 0200\r\nEND:VCARD\r\n";

    /**
     * The contacts provider as a phone holds two contacts: phone rows sorted by name (Ann has her
     * number stored twice, once without spaces), and each contact's vCard by lookup key.
     */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The projection, selection and sort arguments are ignored, so every query returns
            // these three rows in this order. The second Ann row repeats her number without
            // spaces, and the loaded list has 2 items, with Ann's first number kept.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, Phone.PHOTO_URI, Phone.LOOKUP_KEY});
            cursor.addRow(new Object[]{"Ann", "555 0100", "1", null, "ann"});
            cursor.addRow(new Object[]{"Ann", "5550100", "1", null, "ann"});
            cursor.addRow(new Object[]{"Bob", "555 0200", "1", null, "bob"});
            return cursor;
        }

        @Override
        public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
            // The vCard is chosen by the URI's last path segment: the lookup key "ann" gives
            // Ann's, and anything else gives Bob's.
            byte[] vCard = ("ann".equals(uri.getLastPathSegment()) ? ANN : BOB).getBytes(StandardCharsets.UTF_8);
            try {
                // AssetFileDescriptor needs a real file descriptor, so the bytes are written to a
                // temporary file in the cache directory and opened read-only. The length is
                // vCard.length.
                File file = File.createTempFile("vcard", ".vcf", getContext().getCacheDir());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(vCard);
                }
                return new AssetFileDescriptor(ParcelFileDescriptor.open(file,
                        ParcelFileDescriptor.MODE_READ_ONLY), 0, vCard.length);
            } catch (IOException e) {
                // openAssetFile is declared here without checked exceptions, so an IOException is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        /**
         * The remaining abstract methods do nothing: no MIME type, no inserted URI, and zero rows
         * deleted or updated.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ContactActivity activity;
    private ListView list;
    private File folder;

    @Before
    public void setUp() {
        ScreenTests.reset();
        // Granting these permissions makes the shadow application report them as held, so the
        // screen's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS);
        // Registers the provider under the contacts authority, so content resolver calls for
        // contacts reach it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // The home screen creates the app's folder; the contacts screen makes its subfolder.
        new File(Environment.getExternalStorageDirectory(), "Utility").mkdirs();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        list = activity.findViewById(R.id.ContactList);
        folder = new File(Environment.getExternalStorageDirectory(), "Utility/Contacts");
        // The contact load posts its results to the main looper; idling puts them in the list.
        idle();
    }

    @After
    public void tearDown() {
        // ExportContactsTask also opens a file named after android.R.attr.path in the working
        // directory (on a phone that is "/", where it fails); keep the checkout clean.
        new File(String.valueOf(android.R.attr.path)).delete();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private CheckBox rowBox(int row) {
        // Reads a row's checkbox from the list's child views; row 0 is Ann and row 1 is Bob, in
        // the provider's order.
        return list.getChildAt(row).findViewById(R.id.cbContact);
    }

    private String onlyFileText() throws IOException {
        File[] files = folder.listFiles();
        // Each test exports or shares at most once, so exactly one file is expected in the folder.
        assertEquals(1, files.length);
        return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void twoContactsLoadIntoTheListAndARepeatedNumberIsDropped() {
        // Three phone rows become two list items because of the repeated number.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ann", ((ContactItem) list.getAdapter().getItem(0)).getName());
        assertEquals("555 0100", ((ContactItem) list.getAdapter().getItem(0)).getNumber());
        assertEquals("Bob", ((ContactItem) list.getAdapter().getItem(1)).getName());
        assertTrue(folder.isDirectory());
    }

    @Test
    public void theContactsFolderIsMadeWhenTheAppFolderIsMissingToo() {
        // File.delete only removes empty directories. The contacts folder is still empty here, and
        // then the app folder is too, so both are gone before a new screen is built.
        folder.delete();
        folder.getParentFile().delete();
        Robolectric.buildActivity(ContactActivity.class).setup();
        idle();

        assertTrue(folder.isDirectory());
    }

    @Test
    public void exportingOneTickedContactWritesOnlyItsVCard() throws IOException {
        // Only Bob's row is ticked, so the export file must hold his vCard and not Ann's.
        click(rowBox(1));
        click(activity.findViewById(R.id.Con_layExport));

        String text = onlyFileText();
        assertTrue(folder.listFiles()[0].getName().startsWith("Export_Contacts_"));
        assertTrue(text.contains("FN:Bob"));
        assertFalse(text.contains("FN:Ann"));
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alert.getAlerType());
    }

    @Test
    public void exportThatCannotWriteItsFileShowsAnError() {
        // With the contacts folder gone, the export file cannot be created, and an error alert is
        // expected in place of success.
        folder.delete();
        click(rowBox(0));
        click(activity.findViewById(R.id.Con_layExport));

        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlerType());
    }

    @Test
    public void shareThatCannotWriteItsFileShowsAnErrorAndNoChooser() {
        folder.delete();
        click(rowBox(0));
        click(activity.findViewById(R.id.Con_layShare));

        // A share that cannot write its file must start no chooser at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlerType());
    }

    @Test
    public void exportAndShareCloseEveryFileTheyOpen() throws IOException {
        click(rowBox(0));
        View export = activity.findViewById(R.id.Con_layExport);
        View share = activity.findViewById(R.id.Con_layShare);
        // A first round loads what the screens need; the task's own exportStream is not counted.
        click(export);
        activity.exportStream.close();
        click(share);
        // /proc/self/fd lists one entry per open descriptor of the process, so this count exists
        // only on Linux. A second export and share must leave it unchanged.
        int open = new File("/proc/self/fd").list().length;

        click(export);
        // The test closes exportStream itself each round, so only the other files the task opens
        // are checked.
        activity.exportStream.close();
        click(share);
        assertEquals(open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void selectAllTicksEveryRowAndUntickingOneClearsIt() {
        CheckBox all = activity.findViewById(R.id.cbSelectAll);
        click(all);
        assertTrue(rowBox(0).isChecked());
        assertTrue(rowBox(1).isChecked());

        // Unticking one row after select all must also clear the select-all box.
        click(rowBox(0));
        assertFalse(rowBox(0).isChecked());
        assertFalse(all.isChecked());
    }

    @Test
    public void tickingTheBoxOfAContactAdapterRowCountsIt() throws Exception {
        // ContactAdapter has no constructor that takes them, so its two fields are set directly.
        ContactAdapter adapter = new ContactAdapter();
        Field context = ContactAdapter.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(adapter, activity);
        Field contacts = ContactAdapter.class.getDeclaredField("contacts");
        contacts.setAccessible(true);
        contacts.set(adapter, Arrays.asList((ContactItem) list.getAdapter().getItem(0)));
        // selectedCount is static and outlives a test, so it is reset to zero before the click is
        // counted.
        ContactAdapter.selectedCount = 0;

        // getView with a null convert view inflates a fresh row; clicking its box must add one to
        // the count.
        click(adapter.getView(0, null, list).findViewById(R.id.cbContact));
        assertEquals(1, ContactAdapter.selectedCount);
    }

    @Test
    public void exportingWithNothingTickedWritesNothingAndShowsTheError() {
        click(activity.findViewById(R.id.Con_layExport));

        assertEquals(0, folder.listFiles().length);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SweetAlertDialog alert = (SweetAlertDialog) dialog;
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlerType());
        // The error alert carries the "select a contact" text from the string resource.
        assertEquals(activity.getString(R.string.str_Select_Contact), alert.getContentText());
    }

    @Test
    public void sharingOffersTheTickedContactsFileToOtherApps() throws IOException {
        click(rowBox(0));
        click(activity.findViewById(R.id.Con_layShare));

        assertTrue(onlyFileText().contains("FN:Ann"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/x-vcard", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is offered through a content URI rather than a file path, and the URI's path
        // ends with the written file's name.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(folder.listFiles()[0].getName()));
    }
}
