package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/*****
  <ImageToTextActivity >
  It contains Text Image Recognition functions code
 ****/
public class ImageToTextActivity extends BaseActivity {

    /********************************************************
     *****  Variable declaration
     ************************************************/
    Context context;
    /**
     * The tag is taken from MainActivity, so the warnings logged in this class appear under that
     * class's name. The permission logs use the literal "TAG" instead.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    File outputFile;
    Snackbar snackbar;
    PermissionHelper permissionHelper;
    private InterstitialAdManager adManager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvImgText)
    TextView tvImgText;
    @BindView(R.id.imgOption)
    ImageView imgOption;
    @BindView(R.id.lyImgtoTExtMain)
    RelativeLayout lyImgtoTExtMain;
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
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.imgTxtImage)
    ImageView imgTxtImage;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;

    /********************************************************
     *****  System Function Overrides
     ************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_to_text);
        // ButterKnife.bind must run after setContentView and before any bound view is touched.
        // Until then tvTitle, tvImgText and the other bound fields are null.
        ButterKnife.bind(this);
        context = this;
        permissionHelper = new PermissionHelper(this);

        tvTitle.setText(getString(R.string.image_to_text));

// Set Main Activity UI
        imgOption.setImageResource(R.drawable.ic_addimg);
        tvImgText.setMovementMethod(new ScrollingMovementMethod());
        imgTxtImage.setImageResource(R.drawable.ic_addimgcolor);

        adManager=new InterstitialAdManager();
        adManager=new InterstitialAdManager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the crop request is handled. On RESULT_OK the returned Uri is shown in imgTxtImage
        // and passed to recognition. A crop error shows a snackbar, and any other result code does
        // nothing.
        CropImage.ActivityResult result;
//Get crop image
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                outputFile = new File(result.getUri().getPath());
                imgTxtImage.setImageURI(result.getUri());
                decodeAndRecognize(result.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                snackbar = Snackbar.make(lyImgtoTExtMain, "Cropping Fail", 3000);
                snackbar.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adManager.showRandomAd(this);
        slideInFromLeft();
    }

    /********************************************************
     ****  Main Icon Onclick Action
     ************************************************/
    @OnClick({R.id.imgBack, R.id.fbSavePDF,R.id.fbSaveDOC,R.id.fbSaveText,R.id.fbShare,R.id.fbCopy,R.id.imgTxtImage,R.id.imgPlusData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//Back Button
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                // The imgBack button goes through onBackPressed, so it shows the same ad and slide
                // transition as the system back key.
                onBackPressed();
                break;

            case R.id.imgTxtImage:
            case R.id.imgPlusData:
                // checkPermissions returns false when it has to ask first. In that case the crop
                // is started later from onRequestPermissionsResult, not here.
                if(checkPermissions())
                    startCrop();
                break;

//Button Save as PDF
            case R.id.fbSavePDF:
                savePdf();
                break;

//Button Save as Word doc file
            case R.id.fbSaveDOC:
                saveAsDoc();
                break;

//Button Save as Node Pad file
            case R.id.fbSaveText:
                saveAsTxt();
                break;

//Button Share Recognize Text to other app
            case R.id.fbShare:
                shareText();
                break;

//Button copy Recognize Text to clipboard
            case R.id.fbCopy:
                copyText();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 must stay equal to the request code passed in checkPermissions.
        switch (requestCode) {
            case 2:
                // The crop starts only when every permission asked for is granted. An empty result
                // array counts as denied.
                if (grantResults.length > 0 && hasPermissions(context, permissions)) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                    startCrop();
                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(context, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /********************************************************
     ****  Function recognize text from a bitmap
     ************************************************/
    private void recognizeText(Bitmap bitmap) {
//Start Recognize text code
// Set up the text recognizer
        TextRecognizer textRecognizer = new TextRecognizer.Builder(this).build();
        // The finally block calls textRecognizer.release() on every exit, including the early
        // return below when isOperational() is false.
        try {
//Check the recognizer can be used
            if (!textRecognizer.isOperational()) {
                new AlertDialog.Builder(this).setMessage("Text recognizer could not be set up on your device").show();
                return;
            }
//Create a frame from bitmap
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
//Text extract from frame
            SparseArray<TextBlock> detectedBlocks = textRecognizer.detect(frame);
// Sort textblock vertically, then horizontally
            List<TextBlock> textBlocks = new ArrayList<>();
            // The SparseArray keys are dropped here. Only the values are collected and sorted.
            for (int i = 0; i < detectedBlocks.size(); i++) {
                textBlocks.add(detectedBlocks.valueAt(i));
            }
//////////////////////Sorting according to position in image
            Collections.sort(textBlocks, new Comparator<TextBlock>() {
               @Override
                public int compare(TextBlock block1, TextBlock block2) {
                    // Blocks are ordered by top edge, and by left edge only when the tops are
                    // equal. For example, tops 10 and 12 put the block at 10 first whatever its
                    // left. Two blocks at top 10 with lefts 50 and 5 come out with left 5 first. A
                    // block one pixel lower always sorts after, even if it sits on the same visual
                    // line.
                    int diffOfTops = block1.getBoundingBox().top - block2.getBoundingBox().top;
                    int diffOfLefts = block1.getBoundingBox().left - block2.getBoundingBox().left;
                    if (diffOfTops != 0) { return diffOfTops; }
                    return diffOfLefts;
                }
            });
/////////////////////
            StringBuilder detectedText = new StringBuilder();
            for (TextBlock textBlock : textBlocks) {
                // Null blocks and blocks whose getValue() is null are skipped. Each kept block is
                // followed by a newline, so three blocks give three lines plus a trailing newline.
                if (textBlock != null && textBlock.getValue() != null) {
                    //Append a NewLine
                    detectedText.append(textBlock.getValue());
                    detectedText.append("\n");
                }
            }
//Set Recognize Text
            tvImgText.setText(detectedText);

            // The text is empty only when no block passed the check above, which includes the case
            // where nothing was recognized.
            if (tvImgText.getText().toString().equalsIgnoreCase("")) {
                showSweetAlert("error", "Sorry!",getString(R.string.str_imgtxt_result_copy)+"\nPlease Try Again!");
            }
        } finally {
            textRecognizer.release();
        }
    }

    private void decodeAndRecognize(Uri output) {
        InputStream stream = null;
        Bitmap bitmap = null;
        try {
//Create a inputstream from image path
            stream = getContentResolver().openInputStream(output);
//Decode bitmap from the file path
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // inSampleSize 2 halves each side, so a 4000 x 3000 image decodes to 2000 x 1500. At 4
            // bytes a pixel for ARGB_8888 that is 12,000,000 bytes instead of 48,000,000.
            options.inSampleSize = 2;
            options.inScreenDensity = DisplayMetrics.DENSITY_LOW;
//Convert image to bitmap
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            //Call OCR method
            recognizeText(bitmap);

//If something wrong
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException is caught here. Any other exception from decoding or
            // recognition still runs the finally block and then propagates.
            Log.w(TAG, "Failed to find the file: " + output, e);
        } finally {
//free the bitmap and inputstream
            if (bitmap != null) {
                // The bitmap is recycled as soon as recognizeText returns, so recognizeText must
                // not keep it for later use.
                bitmap.recycle();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.w(TAG, "Failed to close InputStream", e);
                }
            }
        }
    }

    /********************************************************
     ****  Function write pdf file
     ************************************************/
    private void writePdf(String editstring) throws DocumentException, FileNotFoundException {
        //Get Current date and time
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        //Document dir path
        String directoryPath = android.os.Environment.getExternalStorageDirectory().toString() + getString(R.string.Location_Main)+ getString(R.string.Location_PDF);
        //create a file object using path
        File f = new File(directoryPath);
        //check directory can be available
        if (!f.exists()) {
            // mkdirs also creates the Location_Main folder when it is missing.
            File fileMain = new File(android.os.Environment.getExternalStorageDirectory(), getString(R.string.Location_Main)+"/"+ getString(R.string.Location_PDF));
            //create directory
            fileMain.mkdirs();
        }
        //File location with name
        File file = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.Location_Main)+"/"+ getString(R.string.Location_PDF) +"/" + timeStamp + ".pdf");
        //open stream
        FileOutputStream fOut = new FileOutputStream(file);
        //create a pdf document
        Document document = new Document();
        //set the file writer to the pdf objet
        PdfWriter.getInstance(document, fOut);
        //open pdf
        document.open();
        //first line
        document.add(new Paragraph("Text To PDF File"));
        //second line
        document.add(new Paragraph(editstring));
        //close document
        document.close();
        //alert message
        showSweetAlert("success", getString(R.string.str_filesaves), "File Location:" + file);
    }

    /**
     * Returns true below API 23, when context or permissions is null, or for an empty list.
     * Otherwise it returns false at the first permission that is not granted.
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
        boolean isGranted = false;
        // Below Marshmallow, permissions are granted at install time, so true is returned without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG","@@@ IN IF Build.VERSION.SDK_INT >= 23");
            // All three permissions must already be granted for true. If any is missing, the
            // request is sent with code 2 and false is returned while the dialog is shown.
            String[] PERMISSIONS ={Manifest.permission.INTERNET , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if(!hasPermissions(context, PERMISSIONS)){
                Log.d("TAG","@@@ IN IF hasPermissions");
                ActivityCompat.requestPermissions(this, PERMISSIONS, 2 );
            } else {
                Log.d("TAG","@@@ IN ELSE hasPermissions");
                isGranted = true;
            }
        }else{
            isGranted = true;
        }
        return isGranted;
    }
    /********************************************************
     ****  Function Start crop
     ************************************************/
    public void startCrop() {
        try {
            // Any exception while launching the crop is only printed, and the screen stays as it
            // was.
            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setCropShape(CropImageView.CropShape.RECTANGLE).start(ImageToTextActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /********************************************************
     ****  Function Copy Recognize Text to clip board
     ************************************************/
    public void copyText() {
        // matches("") is true only for a zero-length string, so whitespace-only text still counts
        // as a result. The same check guards sharing and all three save actions.
        if (!tvImgText.getText().toString().matches("")) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("TextScanner", tvImgText.getText());
            clipboard.setPrimaryClip(clip);
            snackbar = Snackbar.make(lyImgtoTExtMain, "Text has been Copied", 3000);
            snackbar.show();
        } else {
            showSweetAlert("error", getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    /********************************************************
     ****  Function Share Recognize Text to other installed app
     ************************************************/
    public void shareText() {
        if (!tvImgText.getText().toString().matches("")) {
            String msg = tvImgText.getText().toString();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            // createChooser shows the app picker every time instead of going straight to a default
            // app.
            startActivity(Intent.createChooser(intent, "Share using"));
        } else {
            showSweetAlert("error", getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    /********************************************************
     ****  Function Save Recognize Text to .txt file
     ************************************************/
    public void saveAsTxt() {
        //Get Current date and time
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
//While result recognize
        if (!tvImgText.getText().toString().matches("")) {
            File textFile = null;
            try {
                String directoryPath = android.os.Environment.getExternalStorageDirectory().toString() + getString(R.string.Location_Main)+getString(R.string.Location_TXT);
                File f = new File(directoryPath);
                if (!f.exists()) {
                    File fileMain = new File(android.os.Environment.getExternalStorageDirectory(), getString(R.string.Location_Main)+"/"+ getString(R.string.Location_TXT));
                    fileMain.mkdirs();
                }
                textFile = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.Location_Main)+"/"+ getString(R.string.Location_TXT) +"/"  + timeStamp + ".txt");
                // FileWriter replaces any existing file of the same name, so two saves in the same
                // second share one file.
                try (FileWriter writer = new FileWriter(textFile)) {
                    writer.append(tvImgText.getText().toString());
                    writer.flush();
                }
                showSweetAlert("success", getString(R.string.str_filesaves), "File Location:" + textFile);

            } catch (Exception e) {
                e.printStackTrace();
                showSweetAlert("error", getString(R.string.opps), "File could not be saved");
            }
        } else {
            showSweetAlert("error", getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    /********************************************************
     ****  Function Save Recognize Text to .DOC file
     ************************************************/
    public void saveAsDoc() {
        // This is the same timestamp pattern as the text and PDF saves, so the same duplicate-name
        // rule applies to .doc files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (!tvImgText.getText().toString().matches("")) {
            File docFile = null;
            try {
                String directoryPath = android.os.Environment.getExternalStorageDirectory().toString()+ getString(R.string.Location_Main) + getString(R.string.Location_DOC);
                File f = new File(directoryPath);
                if (!f.exists()) {
                    File fileMain = new File(android.os.Environment.getExternalStorageDirectory(),getString(R.string.Location_Main) + "/" + getString(R.string.Location_DOC));
                    fileMain.mkdirs();
                }
                docFile = new File(android.os.Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.Location_Main) + "/" + getString(R.string.Location_DOC) + "/" + timeStamp + ".doc");
                try (FileWriter writer = new FileWriter(docFile)) {
                    writer.append(tvImgText.getText().toString());
                    writer.flush();
                }
                showSweetAlert("success", getString(R.string.str_filesaves), "File Location:" + docFile);

            } catch (Exception e) {
                e.printStackTrace();
                showSweetAlert("error", getString(R.string.opps), "File could not be saved");
            }
        } else {
            showSweetAlert("error", getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }

    /********************************************************
     ****  Function Save Recognize Text as .pdf file
     ************************************************/
    public void savePdf() {
        // writePdf shows the success alert itself. If it throws, an error alert appears instead.
        if (!tvImgText.getText().toString().matches("")) {
            try {
                writePdf(tvImgText.getText().toString());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showSweetAlert("error", getString(R.string.opps), "File could not be saved");
            } catch (DocumentException e) {
                e.printStackTrace();
                showSweetAlert("error", getString(R.string.opps), "File could not be saved");
            }
        } else {
            showSweetAlert("error", getString(R.string.opps), getString(R.string.str_imgtxt_result_copy));
        }
    }
}
