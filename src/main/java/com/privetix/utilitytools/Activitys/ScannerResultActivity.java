/*
 * Shows text decoded by the scanner and offers five actions: save it as a PDF, .doc or .txt file,
 * share it as plain text, or copy it to the clipboard. onCreate asks for storage permission and
 * makes sure the output folder on external storage exists, since every save writes into it. Each
 * action first rejects empty text with the same error alert, and each save reports the file
 * location or a failure through showSweetAlert. Going back starts a new scan in ScannerActivity.
 */
package com.privetix.utilitytools.Activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;
import com.github.clans.fab.FloatingActionButton;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScannerResultActivity extends BaseActivity {

    PermissionHelper permissionHelper;
    Context context;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.fbSavePDF)
    FloatingActionButton fbSavePDF;
    @BindView(R.id.fbSaveDOC)
    FloatingActionButton fbSaveDOC;
    @BindView(R.id.fbSaveText)
    FloatingActionButton fbSaveText;
    @BindView(R.id.fbShare)
    FloatingActionButton fbShare;
    @BindView(R.id.fbCopy)
    FloatingActionButton fbCopy;
    @BindView(R.id.tvScaneResult)
    DTextView tvScaneResult;
    @BindView(R.id.lyScannerResultMain)
    RelativeLayout lyScannerResultMain;
    Snackbar snackbar;
    /**
     * Holds the last .txt file written by saveText.
     */
    File textFile;
    private InterstitialAdManager adManager;

    /**
     * File names use yyyyMMdd_HHmmss, so two saves within the same second get the same name and
     * the later file replaces the earlier one.
     */
    private void writePdf(String responsetext) throws DocumentException, FileNotFoundException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Scanner) + "/" + timeStamp + ".pdf");
        // Opening the stream throws FileNotFoundException when the folder is missing or cannot be
        // written; savePdf turns that into an error alert.
        FileOutputStream fOut = new FileOutputStream(pdfFile);
        Document document = new Document();
        PdfWriter.getInstance(document, fOut);

        document.open();
        // Every PDF begins with this fixed heading, followed by the whole text as a single
        // paragraph.
        document.add(new Paragraph("Text To PDF File"));
        document.add(new Paragraph(responsetext));

        // The success alert is reached only when no exception was thrown while writing.
        document.close();
        showSweetAlert("success",getString(R.string.str_filesaves), "File Location:" + pdfFile);
    }

    private void saveText() {

        // matches("") is a regex test that is true only for an empty string. Text made only of
        // spaces therefore still counts as present and gets saved.
        if (!tvScaneResult.getText().toString().matches("")) {
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                textFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Scanner) + "/" + timeStamp + ".txt");

                // try-with-resources closes the writer even when append fails. FileWriter
                // overwrites any file with the same name.
                try (FileWriter fw = new FileWriter(textFile)) {
                    fw.append(tvScaneResult.getText().toString());
                    fw.flush();
                }

                showSweetAlert("success",getString(R.string.popupTitle), "File Location:" + textFile);

            } catch (Exception e) {
                // Any exception here, such as a missing folder or denied storage access, shows the
                // error alert instead of the success alert.
                e.printStackTrace();
                showSweetAlert("error",getString(R.string.opps), "File could not be saved");
            }

        } else {
            showSweetAlert("error",getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    private void copyText() {

        if (!tvScaneResult.getText().toString().matches("")) {

            ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("TextScanner", tvScaneResult.getText());
            clipboard.setPrimaryClip(clip);
            // Snackbar.make is given a duration in milliseconds here, so the confirmation shows
            // for 2 seconds.
            snackbar = Snackbar.make(lyScannerResultMain, "Text copied!", 2000);
            snackbar.show();

        } else {
            showSweetAlert("error",getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    public void shareText() {

        if (!tvScaneResult.getText().toString().matches("")) {

            String textshare = tvScaneResult.getText().toString();

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, textshare);
            // The chooser offers every app that accepts text/plain.
            startActivity(Intent.createChooser(share, "Share using"));

        } else {
            showSweetAlert("error",getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }

    }

    public void saveDoc() {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (!tvScaneResult.getText().toString().matches("")) {
            File docFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Scanner) + "/" + timeStamp + ".doc");
            try {
                // The .doc file holds the same plain characters a .txt save would write; only the
                // extension differs.
                try (FileWriter fw = new FileWriter(docFile)) {
                    fw.append(tvScaneResult.getText().toString());
                    fw.flush();
                }
                showSweetAlert("success",getString(R.string.str_filesaves), "File Location:" + docFile);

            } catch (IOException e) {
                // Only IOException is caught here, while saveText catches any Exception.
                e.printStackTrace();
                showSweetAlert("error",getString(R.string.opps), "File could not be saved");
            }
        } else {
            showSweetAlert("error",getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    public void savePdf() {

        if (!tvScaneResult.getText().toString().matches("")) {
            // Both checked exceptions from writePdf end in the same error alert.
            try {
                writePdf(tvScaneResult.getText().toString());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showSweetAlert("error",getString(R.string.opps), "File could not be saved");
            } catch (DocumentException e) {
                e.printStackTrace();
                showSweetAlert("error",getString(R.string.opps), "File could not be saved");
            }
        } else {
            showSweetAlert("error",getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first. The new ScannerActivity then begins
        // another scan right away when camera permission is held.
        super.onBackPressed();
        adManager.showRandomAd(ScannerResultActivity.this);
        startActivity(new Intent(getApplicationContext(), ScannerActivity.class));
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_result);
        ButterKnife.bind(this);
        context = this;

        tvTitle.setText(getString(R.string.scanner_result));
        imgPlusData.setVisibility(View.GONE);

        permissionHelper = new PermissionHelper(this);
        adManager = new InterstitialAdManager();

        // Write permission is requested first. Read permission is requested only on a launch where
        // write is already held.
        if (!permissionHelper.hasWriteStoragePermission()) {
            permissionHelper.requestWriteStoragePermission();
        } else if (!permissionHelper.hasReadStoragePermission()) {
            permissionHelper.requestReadStoragePermission();
        }

        String scannerResult = getIntent().getStringExtra("scannerResult");
        // The text comes from the "scannerResult" extra set by ScannerActivity.
        tvScaneResult.setText(scannerResult);
        final String path = Environment.getExternalStorageDirectory().toString() + getString(R.string.Location_Main) + getString(R.string.Location_Scanner);
        File folder = new File(path);

        // The folder has to exist before any save, because FileWriter and FileOutputStream do not
        // create missing parent folders.
        if (folder.exists() == false) {
            // mkdirs also creates the Location_Main folder when it is missing.
            new File(Environment.getExternalStorageDirectory(), getString(R.string.Location_Main) + "/" + getString(R.string.Location_Scanner)).mkdirs();
        }

    }


    /**
     * Clicks on all six bound views arrive here through the binding class; each save, share or
     * copy button calls one helper.
     */
    @OnClick({R.id.imgBack, R.id.fbSavePDF, R.id.fbSaveDOC, R.id.fbSaveText, R.id.fbShare, R.id.fbCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // The blink starts and onBackPressed runs straight after, leaving the screen.
                imgBack.startAnimation(blinkAnimation);
                onBackPressed();
                break;
            case R.id.fbSavePDF:
                savePdf();
                break;
            case R.id.fbSaveDOC:
                saveDoc();
                break;
            case R.id.fbSaveText:
                saveText();
                break;
            case R.id.fbShare:
                shareText();
                break;
            case R.id.fbCopy:
                copyText();
                break;
        }
    }
}
