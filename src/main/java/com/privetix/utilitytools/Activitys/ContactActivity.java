/*
 * Lists the device's phone numbers, lets the user tick some or all of them, and writes the ticked
 * contacts' vCards into one .vcf file that is either reported as an export or handed to a share
 * chooser. onCreate checks permissions and starts LoadContactsTask, which queries the contacts
 * provider off the main thread into the shared contacts list and gives it to ConAdapter. Row
 * clicks and the select-all box flip isSelected on the same ContactItem objects the adapter shows.
 * Export and share first require one selected item, then run a background task that appends each
 * selected vCard to a timestamped file.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.model.ContactItem;
import com.privetix.utilitytools.Activitys.database.PrefsStore;
import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.bumptech.glide.Glide;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DCheckBox;
import com.privetix.utilitytools.widgets.DTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ContactList)
    ListView ContactList;
    @BindView(R.id.cbSelectAll)
    DCheckBox cbSelectAll;
    @BindView(R.id.lySelectAll)
    LinearLayout lySelectAll;
    @BindView(R.id.lyContactMain)
    LinearLayout lyContactMain;
    @BindView(R.id.Con_layExport)
    LinearLayout ConLayExport;
    @BindView(R.id.Con_layShare)
    LinearLayout ConLayShare;
    /**
     * Shared by the load tasks, the click handlers and the save methods. A load replaces the list
     * object, and ConAdapter holds references to the same ContactItem objects.
     */
    List<ContactItem> contacts;
    private Context context;
    private ConAdapter contactAdapter;
    FileOutputStream exportStream = null;
    /**
     * Last path written by saveShareFile; it keeps its old value between calls.
     */
    private String sharePath;
    ArrayList<Uri> shareUris;
    private int counter = 0;
    PermissionHelper permissionHelper;
    /**
     * Static, so it outlives one activity instance; LoadContactsTask sets it false after a
     * non-empty load.
     */
    private static boolean firstLoad;
    private InterstitialAdManager adManager;



    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context or
     * array, it returns true without checking, since older releases grant permissions at install.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkPermissions() {
        boolean isPermissionGrant = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG", "@@@ IN IF Build.VERSION.SDK_INT >= 23");
            String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_CONTACTS};
            if (!hasPermissions(context, permissions)) {
                Log.d("TAG", "@@@ IN IF hasPermissions");
                // Request code 7 is the one onRequestPermissionsResult matches. Returning false
                // keeps onCreate from loading until the answer arrives.
                ActivityCompat.requestPermissions(this, permissions, 7);
                isPermissionGrant = false;
            } else {
                Log.d("TAG", "@@@ IN ELSE hasPermissions");
            }
        }
        return isPermissionGrant;
    }

    public void loadContacts(ContentResolver cr) {
        contacts = new ArrayList<>();
        Cursor cursor = null;
        // Phone rows are read, not contacts, so a contact with two numbers gives two items.
        // Sorting by display name keeps a contact's rows together, which the duplicate check below
        // relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
            cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // Rows with the same number as the previous row are skipped
        String CON_LAST = "";
        while (cursor.moveToNext()) {
            String CON_HAS_PHONE = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // Spaces are removed before comparing, so "98 76" followed by "9876" counts as the
            // same number and the second row is skipped. The stored number, read again below,
            // keeps its spaces.
            String CON_NUM = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
            if (!CON_NUM.trim().equals(CON_LAST)) {
                if (CON_HAS_PHONE.equalsIgnoreCase("1")) {
                    String CON_NAME = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String CON_PHON_NUM = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String CON_IMAGE = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                    String CON_LOOK = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));
                    ContactItem contactItem = new ContactItem();
                    contactItem.setName(CON_NAME);
                    contactItem.setNumber(CON_PHON_NUM);
                    contactItem.setImage(CON_IMAGE);
                    contactItem.setLookupKey(CON_LOOK);
                    contactItem.setSelected(false);
                    contacts.add(contactItem);
                }
                // CON_LAST also moves on for rows whose HAS_PHONE_NUMBER is not "1", so such a row
                // still counts as the previous number for the next row.
                CON_LAST = CON_NUM;
            }
        }
        cursor.close();


    }

    /**
     * Stops at the first selected item. An empty list gives false, which makes export and share
     * show the select-contact alert.
     */
    public boolean hasSelectedContacts() {
        boolean hasAny = false;
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).isSelected()) {
                hasAny = true;
                break;
            }
        }
        return hasAny;
    }

    /**
     * Appends the vCard of every selected contact to one file, named once from the time before the
     * loop. Returns sharePath, or null if the vCard of a selected contact could not be read or
     * written.
     */
    public String saveShareFile() {
        // The stamp has one-second resolution and the file is opened in append mode, so two shares
        // started within the same second write into the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        boolean failed = false;
        for (int i = 0; i < contacts.size(); i++) {
            ContactItem contactItem = contacts.get(i);
            if (contactItem.isSelected()) {
                Uri shareUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI,
                        contacts.get(i).getLookupKey());
                try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(shareUri, "r");
                     FileInputStream fis = fd.createInputStream()) {
                    Log.i("SlectionLenth", fd.getLength() + "");
                    // If the declared length is unknown, getDeclaredLength returns -1 and the
                    // allocation throws. The catch below then marks the share as failed.
                    byte[] buf = new byte[(int) fd.getDeclaredLength()];
                    new DataInputStream(fis).readFully(buf);
                    String VCard = new String(buf);
                    Log.i("SlectionLenth", VCard);
                    Log.i("ContactInVCard", String.valueOf(VCard.length()));
                    sharePath = Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Contact) + "/Share_Contacts_" + timeStamp + ".vcf";
                    try (FileOutputStream mFileOutputStream = new FileOutputStream(sharePath, true)) {
                        mFileOutputStream.write(VCard.toString().getBytes());
                    }
                    Log.i("VCard", VCard);

                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
        }
        return failed ? null : sharePath;
    }

    /**
     * Same steps as saveShareFile, but writes Export_Contacts_<time>.vcf and leaves the path in
     * exportPath for the success message. Sets exportFailed if the vCard of a selected contact
     * could not be read or written.
     */
    public void saveExportFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Reset before the loop so that a failure in an earlier export does not make this run
        // report an error.
        exportFailed = false;

        for (int i = 0; i < contacts.size(); i++) {
            ContactItem contactItem = contacts.get(i);
            if (contactItem.isSelected()) {
                Uri exportUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI,
                        contacts.get(i).getLookupKey());
                try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(exportUri, "r");
                     FileInputStream fis = fd.createInputStream()) {
                    byte[] buf = new byte[(int) fd.getDeclaredLength()];
                    new DataInputStream(fis).readFully(buf);
                    String VCard = new String(buf);
                    Log.i("ContactInVCard", VCard);
                    Log.i("ContactInVCard", String.valueOf(VCard.length()));
                    // Rebuilt for each selected contact, but with the same stamp, so every card
                    // goes into one file.
                    exportPath = Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Contact)+ "/Export_Contacts_" + timeStamp + ".vcf";
                    try (FileOutputStream mFileOutputStream = new FileOutputStream(exportPath, true)) {
                        mFileOutputStream.write(VCard.toString().getBytes());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The loop goes on after a failure, so the file can hold the other contacts'
                    // cards while the user sees the failure message.
                    exportFailed = true;
                }
            }
        }
    }

    private String exportPath;
    /**
     * Set by saveExportFile; ExportContactsTask.onPostExecute then shows an error, not the path.
     */
    private boolean exportFailed;

    @Override
    public void onBackPressed() {
        // The ad manager is called before super.onBackPressed finishes the activity, and the slide
        // transition is applied after it.
        adManager.showRandomAd(this);
        super.onBackPressed();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.title_activity_contact));
        // Set before the adapter and the load tasks are created, because they read it.
        context = this;
        permissionHelper = new PermissionHelper(this);
        firstLoad = true;
        // The list and adapter exist before any load, so select-all and export clicks made without
        // a load see an empty list, not null.
        contacts = new ArrayList<>();
        contactAdapter = new ConAdapter(context);
        ContactList.setAdapter(contactAdapter);
        adManager = new InterstitialAdManager();
        // Loading starts here only when every permission is already granted. Otherwise the answer
        // to the dialog starts it in onRequestPermissionsResult.
        if (checkPermissions()) {
            if (firstLoad)
                new LoadContactsTask().execute();
            else
                new LoadCachedContactsTask().execute();
        }

        String directory_path = Environment.getExternalStorageDirectory().toString()+ getString(R.string.Location_Main ) + getString(R.string.Location_Contact);
        File file = new File(directory_path);
        // mkdirs also creates the Location_Main folder when it does not exist yet.
        if (!file.exists()) {
            File contactDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    getString(R.string.Location_Main )+"/"+getString(R.string.Location_Contact));
            contactDirectory.mkdirs();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 7:
            {
                // Only the first result is checked. That is READ_CONTACTS, first in
                // checkPermissions' array, so loading starts even if the storage permissions were
                // refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                    new LoadContactsTask().execute();
                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(context, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @OnClick({R.id.imgBack, R.id.cbSelectAll, R.id.Con_layExport, R.id.Con_layShare})
    public void onViewClicked(View view) {
        boolean hasSelected = false;
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                onBackPressed();
                break;
            case R.id.cbSelectAll:
                if (cbSelectAll.isChecked()) {
                    // The adapter's items are the same objects as contacts, so setting the flags
                    // here and calling notifyDataSetChanged redraws the check box of every row.
                    for (int i = 0; i < contacts.size(); i++)
                        contacts.get(i).setSelected(true);
                } else {
                    for (int i = 0; i < contacts.size(); i++)
                        contacts.get(i).setSelected(false);
                }
                contactAdapter.notifyDataSetChanged();
                break;
            case R.id.Con_layExport:
                hasSelected = hasSelectedContacts();
                // Export runs only when at least one contact is ticked, so saveExportFile always
                // has a card to try.
                if (hasSelected)
                    new ExportContactsTask().execute("");
                else
                    showSweetAlert("error", getString(R.string.opps), getString(R.string.str_Select_Contact));
                break;

            case R.id.Con_layShare:
                hasSelected = hasSelectedContacts();
                if (hasSelected)
                    new ShareContactsTask().execute("");
                else
                    showSweetAlert("error", getString(R.string.opps), getString(R.string.str_Select_Contact));

                break;
        }
    }

    private class LoadContactsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs on the worker thread and replaces the contacts field; onPostExecute reads it on
            // the main thread once this returns.
            loadContacts(getContentResolver());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressDialog();
            if (contacts.size() > 0) {
                // Saves the list for LoadCachedContactsTask and swaps the adapter's contents. An
                // empty result leaves firstLoad true and the adapter unchanged.
                PrefsStore.saveContactList(context, contacts);
                contactAdapter.clearItems();
                contactAdapter.addItems(contacts);
                firstLoad = false;
            } else
                Toast.makeText(getApplicationContext(), "Data Not Get", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the list saved by PrefsStore.saveContactList instead of querying contacts. A null result
     * leaves the adapter unchanged.
     */
    private class LoadCachedContactsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            contacts = PrefsStore.loadContactList(context);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressDialog();
            if (contacts != null) {
                contactAdapter.clearItems();
                contactAdapter.addItems(contacts);
            }
        }
    }


    private class ExportContactsTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(ContactActivity.this);
            progressDialog.setMessage("Please wait, Your contacts are exporting!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgress(0);
            // Not cancelable, so the user waits until saveExportFile has gone through every
            // selected contact.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                exportStream = new FileOutputStream(String.valueOf(android.R.attr.path), false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // saveExportFile reports through exportFailed and exportPath, not through a return
            // value. The "Executed" string is not read.
            saveExportFile();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();

            // AsyncTask makes the fields written in doInBackground visible here, so exportFailed
            // and exportPath describe this run.
            if (exportFailed)
                showSweetAlert("error", getString(R.string.opps), getString(R.string.str_export_failed));
            else
                showSweetAlert("success", getString(R.string.str_success_contact_title), "File Location:" + exportPath);
        }
    }

    private class ShareContactsTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ContactActivity.this);
            progressDialog.setMessage("Please wait!");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The path, or null after any failure, becomes the result passed to onPostExecute.
            return saveShareFile();
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            shareUris = new ArrayList<Uri>();
            try {
                // A null result (the file could not be written) makes new File throw, and the catch
                // then shows an error instead of the chooser.
                File VCardFile = new File(result);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // A file:// Uri throws FileUriExposedException from API 24, so the file goes out
                // through the FileProvider declared in the manifest, with read access granted.
                Uri vCardUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", VCardFile);
                sendIntent.setDataAndType(vCardUri, "text/x-vcard");
                sendIntent.putExtra(Intent.EXTRA_STREAM, vCardUri);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            } catch (Exception e) {
                showSweetAlert("error", getString(R.string.opps), getString(R.string.str_share_failed));
            }
        }
    }


    /**
     * Keeps its own list, which addItems fills from the activity's contacts. Both load tasks call
     * clearItems first, so rows are not doubled.
     */
    public class ConAdapter extends BaseAdapter {

        List<ContactItem> items = new ArrayList<>();
        Context context;
        LayoutInflater inflater;

        ConAdapter(Context ct) {
            context = ct;
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        public void addItems(List<ContactItem> newItems) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change when the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated and bound on every call and convertView is not used, so each
            // row's listeners capture the item at exactly this position.
            inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_contact_list, null, false);
            final ContactItem contactItem = items.get(position);

            final ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.tvContactName.setText(contactItem.getName());
            viewHolder.tvContactNumber.setText(contactItem.getNumber());
            Glide.with(context).load(contactItem.getImage()).placeholder(R.drawable.phone_book).into(viewHolder.cvContactImage);
            // The box shows the model flag. Clicks change the flag and redraw the list, instead of
            // relying on the box's own toggled state.
            viewHolder.cbContact.setChecked(contactItem.isSelected());

            viewHolder.lyMainContact.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View v) {
                    // Deselecting any item also unticks select-all, but selecting does not tick
                    // it, even when every item ends up selected.
                    if (contactItem.isSelected()) {
                        if (cbSelectAll.isChecked()) {
                            cbSelectAll.setChecked(false);
                        }
                        contactItem.setSelected(false);
                    } else {
                        contactItem.setSelected(true);
                    }

                    notifyDataSetChanged();
                }
            });

            viewHolder.cbContact.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View v) {
                    // Same toggle as the row click, so tapping the box or the rest of the row
                    // gives the same result.
                    if (contactItem.isSelected()) {
                        if (cbSelectAll.isChecked()) {
                            cbSelectAll.setChecked(false);
                        }
                        contactItem.setSelected(false);
                    } else {
                        contactItem.setSelected(true);
                    }

                    notifyDataSetChanged();
                }
            });
            return view;
        }

        class ViewHolder {
            @BindView(R.id.cvContactImage)
            CircleImageView cvContactImage;
            @BindView(R.id.tvContactName)
            DTextView tvContactName;
            @BindView(R.id.tvContactNumber)
            DTextView tvContactNumber;
            @BindView(R.id.cbContact)
            DCheckBox cbContact;
            @BindView(R.id.lyMainContact)
            LinearLayout lyMainContact;


            ViewHolder(View view) {
                // Fills the five fields through ContactActivity$ConAdapter$ViewHolder_ViewBinding,
                // which throws if the row lacks one of the ids.
                ButterKnife.bind(this, view);
            }

        }
    }
}
