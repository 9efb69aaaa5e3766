/*
 * Lets the user pick 3 to 10 pictures, shows them in a grid and encodes them into an animated GIF
 * on external storage. The activity keeps two parallel lists. items feeds the grid and starts with
 * a placeholder frame whose delay of 0 marks the "+" cell. frames holds one 512x512 bitmap per
 * picked picture, in the same order but without the placeholder. Picking runs through pickImages,
 * the album picker, onActivityResult and compressImage; converting runs through
 * showGifConfigDialog, GifBuildTask and saveGif, after which both lists are reset to the lone
 * placeholder.
 */
package com.privetix.utilitytools.Activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.model.GifFile;
import com.privetix.utilitytools.Activitys.model.GifFrame;
import com.privetix.utilitytools.Adapter.GalleryAdapter;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Fragments.ImageSliderFragment;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DButton;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageToGIFActivity extends BaseActivity {
    /**
     * Grid capacity counting the "+" placeholder: 11 cells means at most 10 pictures; the adapter
     * stops "+" from opening the picker at this count, and pickImages limits the picker so the
     * total stays at 11.
     */
    private static int maxImages = 11;
    /**
     * Delay given to the placeholder frame; it must stay 0, because the adapter draws a "+" cell
     * for any frame whose delay is 0 and picked frames get 1 or more.
     */
    int addPosition = 0;
    /**
     * Output file, chosen and created in GifBuildTask.onPreExecute, then written by saveGif and
     * checked for length in onPostExecute.
     */
    File gifFile;
    /**
     * Grid contents, with the placeholder at index 0 followed by picked frames; ImageListAdapter
     * keeps its own copy, so both must be changed together.
     */
    List<GifFrame> items;
    /**
     * Frames fed to the encoder, one per picked picture; index n here matches index n + 1 in items
     * because of the placeholder.
     */
    ArrayList<Bitmap> frames = new ArrayList<>();
    ImageListAdapter adapter;
    /**
     * The placeholder frame that renders as the "+" cell; after each build it is reused rather
     * than recreated.
     */
    GifFrame addItem;
    com.privetix.utilitytools.Adapter.GalleryAdapter slideshowAdapter;
    Context context;
    /**
     * Per-frame delay in milliseconds, set by the delay spinner, e.g. "3 Second" becomes 3000.
     */
    int frameDelay;
    /**
     * Repeat count handed to the encoder, parsed from the repeat spinner label.
     */
    int repeatCount;
    com.privetix.utilitytools.Activitys.formats.PermissionHelper permissions;
    String timestamp;
    ArrayList<Image> selectedImages;
    /**
     * Labels are turned back into numbers by stripping the unit suffix, so each entry here and in
     * repeatLabels must keep the form "<number> Second" or "<number> Times".
     */
    String[] delayLabels = new String[]{"1 Second", "2 Second", "3 Second", "4 Second", "5 Second", "6 Second", "7 Second", "8 Second", "9 Second", "10 Second"};
    String[] repeatLabels = new String[]{"0 Times", "1 Times", "2 Times", "3 Times", "4 Times", "5 Times"};
    /**
     * Last picture decoded in onActivityResult, at the size compressImage wrote; it becomes that
     * row's grid thumbnail.
     */
    private Bitmap sourceBitmap;
    /**
     * Last 512x512 copy made in onActivityResult; compressImage declares a local of the same name
     * that does not touch this field.
     */
    private Bitmap scaledBitmap;
    private InterstitialAdManager adHelper;
    int selectedCount = 0;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.imgGifGridview)
    GridView imgGifGridview;
    @BindView(R.id.btnConvertoGif)
    DButton btnConvertoGif;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgGiffolder)
    LinearLayout imgGiffolder;
    @BindView(R.id.lyimgGIFmain)
    LinearLayout lyimgGIFmain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_to_gif);
        // Binding must follow setContentView, since it looks the views up in the layout just set.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.title_activity_image_to_gif));
        addItem = new GifFrame();
        addItem.setDelay(addPosition);
        permissions = new com.privetix.utilitytools.Activitys.formats.PermissionHelper(this);
        items = new ArrayList<>();
        selectedImages = new ArrayList<Image>();
        context = this;
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory();
        // Only one request is made per launch: write access is asked for only when read access is
        // already granted.
        if (!permissions.hasReadStoragePermission()) {
            permissions.requestReadStoragePermission();
        } else {
            if (!permissions.hasWriteStoragePermission()) {
                permissions.requestWriteStoragePermission();
            }
        }
        String gifFolderPath = Environment.getExternalStorageDirectory().toString() + getString(R.string.Location_Main) + getString(R.string.Location_GIF);
        File gifFolder = new File(gifFolderPath);
        // The GIF folder is made up front so GifBuildTask can create its file inside it.
        if (!gifFolder.exists()) {
            File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.Location_Main) + "/" + getString(R.string.Location_GIF));
            // mkdirs also creates the main folder when it is absent.
            dir.mkdirs();
        }

        adHelper = new InterstitialAdManager();

        //Adding + ImageView on Runtime
        items.add(addItem);

        // The adapter copies items, so later changes to items reach the grid only through
        // clearItems and setItems.
        adapter = new ImageListAdapter(this);
        adapter.setItems(items);
        imgGifGridview.setAdapter(adapter);

    }

    /**
     * Handles the back, GIF-folder and convert views; the binding class routes clicks on each of
     * them here.
     */
    @OnClick({R.id.imgBack, R.id.btnConvertoGif, R.id.imgGiffolder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                onBackPressed();
                break;
            case R.id.imgGiffolder:
                startActivity(new Intent(getApplicationContext(), GIFActivity.class));
                slideInFromRight();
                break;
            case R.id.btnConvertoGif:
                // The size counts the placeholder, so 4 to 11 items means 3 to 10 pictures; e.g.
                // "+" and 2 pictures gives 3 and shows the error.
                if (!(items.size() > 3 && items.size() < 12)) {

                    showSweetAlert("error", getString(R.string.opps), "Select between 3 to 10 images");
                } else {
                    showGifConfigDialog();
                }
                break;
        }
    }

    // Open the gallery picker for the remaining image slots
    private void pickImages() {

        // limit is how many pictures the picker may return: with the placeholder and 4 pictures,
        // size 5 gives 11 - 5 = 6, so the grid can reach 11 cells; above 11 it stays 0.
        int limit = 0;
        int listSize = items.size();
        Log.i("LIstSIzeSelection", "" + listSize);
        if (listSize <= maxImages) {
            limit = maxImages - listSize;
            Log.i("MximumLimits", "" + limit);
        }

        // Uses the inherited runtimePermissions helper; without read access it only asks for it,
        // and the user must tap "+" again.
        if (!runtimePermissions.hasReadStoragePermission()) {
            runtimePermissions.requestReadStoragePermission();
            return;
        } else {
            final Intent intent = new Intent(getApplicationContext(), AlbumSelectActivity.class);
            //set limit on number of images that can be selected
            intent.putExtra("limit", limit);
            // Request code 2000 is the one onActivityResult matches to read the picked images.
            startActivityForResult(intent, 2000);
        }

    }

    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation takes the
     * smaller of the height and width ratios and then increases it until the decoded bitmap has
     * at most twice the requested number of pixels.
     *
     * @param options the options currently being used
     * @param reqWidth the requested width of the resulting bitmap
     * @param reqHeight the requested height of the resulting bitmap
     * @return the value to be used for inSampleSize
     */
    public int calculateSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // E.g. a 4000x3000 picture with 612x459 requested: both ratios round 6.54 to 7, so the
            // start value is 7.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        final float totalPixels = width * height;

        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Grows the value only while the decoded pixel count stays above twice the requested
        // count; in that example 12,000,000 / 49 is about 244,900, under the cap of 561,816, so 7
        // is returned.
        while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /*
          Scales the image down to at most 612*816, applies its EXIF rotation
          and writes it to a new file in the app's cache, whose path it returns
           > To reduce memory consumption
        */
    public String compressImage(String imagePath) {
        // Local, separate from the field of the same name.
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        //by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        //you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

        // Only bounds were decoded, so these are the stored dimensions, before any EXIF rotation.
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        //max Height and width values of the compressed image is taken as 816x612
        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

        //width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }

        //Calculating inSampleSize
        options.inSampleSize = calculateSampleSize(options, actualWidth, actualHeight);

        //inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

        //this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After the real decode, outWidth and outHeight hold the decoded, sampled size, so these
        // ratios map the decoded bitmap onto the target; e.g. a decode 1000 wide into a 612-wide
        // target gives 0.612.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // Scaling about the centre and drawing the bitmap centred on that point makes the decoded
        // picture fill the whole target, stretched by ratioX and ratioY.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        //check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);

            // Without a tag this yields ORIENTATION_UNDEFINED, which matches no branch, so the
            // matrix stays identity and the copy below keeps the same pixels.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // Rotating by 90 or 270 swaps width and height, so a 612x459 bitmap comes out 459x612.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        String filepath;
        // The JPEG goes to a file of the app's own, so the picked file stays as it is, and the
        // caller reads the result back from the returned path.
        filepath = imagePath;

        // If creating or writing the temp file fails, the method returns the original imagePath,
        // and the caller decodes the full-size picked file.
        try {
            // createTempFile adds a unique part to the name, so the pictures in one batch never
            // overwrite each other's files.
            filepath = File.createTempFile("picked", ".jpg", getCacheDir()).getPath();
            out = new FileOutputStream(filepath);

            //write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return filepath;
    }

    // Encode the collected frames into the GIF file
    private void saveGif() {
        //Defining and Opening Output Stream
        FileOutputStream outputStream = null;
        // If the file cannot be opened, nothing is encoded and onPostExecute finds the file empty.
        try {
            outputStream = new FileOutputStream(gifFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //get encoder and add frames if stream is available
        if (outputStream != null) {
            com.bumptech.glide.gifencoder.AnimatedGifEncoder gifEncoder = new com.bumptech.glide.gifencoder.AnimatedGifEncoder();
            // One delay, in milliseconds, applies to every frame alike; the encoder stores GIF
            // delays in hundredths of a second.
            gifEncoder.setDelay(frameDelay);
            // For this encoder 0 means loop forever, so the "0 Times" label gives an endlessly
            // looping GIF.
            gifEncoder.setRepeat(repeatCount);
            gifEncoder.start(outputStream);

            // Frames go in list order, which is the grid order after the placeholder.
            for (Bitmap frame : frames) {
                gifEncoder.addFrame(frame);
            }
            // finish writes the GIF trailer; without it the file is not a complete GIF.
            gifEncoder.finish();
        }
    }

 // Asking user for Delay and Repeat Parameters

    public void showGifConfigDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomAlertDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, which is called last here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.alert_set_gifconfigration, null);
        DButton btnPopupOK = (DButton) dialogView.findViewById(R.id.btnPopupOK);
        DButton btnCancel = (DButton) dialogView.findViewById(R.id.btnCancel);
        Spinner spinDelayTime = (Spinner) dialogView.findViewById(R.id.spinDelaytime);
        Spinner spinRepeatTime = (Spinner) dialogView.findViewById(R.id.spinRepeattime);

        ArrayAdapter<String> delayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, delayLabels);
        delayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> repeatAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, repeatLabels);
        repeatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinDelayTime.setAdapter(delayAdapter);
        spinRepeatTime.setAdapter(repeatAdapter);

        /**
         * Spinner item selection callback
         */
        spinDelayTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // E.g. "4 Second" becomes "4", which is then stored as 4000 ms.
                String seconds = delayLabels[position].replace(" Second", "");
                frameDelay = Integer.parseInt(seconds) * 1000;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinRepeatTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // E.g. "2 Times" becomes 2.
                String times = repeatLabels[position].replace(" Times", "");
                repeatCount = Integer.parseInt(times);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnPopupOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // frameDelay and repeatCount are activity fields, so the values reported by the
                // spinners, or left over from an earlier dialog, are what saveGif reads.
                dialog.dismiss();
                new GifBuildTask().execute();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves items and frames untouched, so the user can convert again.
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }


    /**
     * Async task for build bitmaps to gif image file
     */
    private class GifBuildTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work; the empty target file made here
            // means a failed encode leaves a zero-length file.
            showProgressDialog();

            // Same folder as prepared in onCreate, with the file named by the time it is built.
            timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            gifFile = new File(Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.Location_Main) + "/" + getString(R.string.Location_GIF) + "/" + timestamp + ".gif");
            try {
                if (!gifFile.exists()) {
                    gifFile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * Save file to gif in background
         */

        @Override
        protected Void doInBackground(Void... params) {
            // Encoding runs off the UI thread and reads the activity's frames, frameDelay,
            // repeatCount and gifFile.
            if (imgGifGridview != null) {
                saveGif();
            }
            return null;
        }

        /**
         * Back on the UI thread once saveGif has returned.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            hideProgressDialog();
            // Nothing was written, e.g. the file could not be opened: the frames stay for another
            // try.
            if (gifFile.length() == 0) {
                showSweetAlert("error", getString(R.string.opps), "GIF not saved");
                return;
            }
            // The new GIF is wrapped as a one-item list and handed to ImageSliderFragment under
            // the "images" key.
            GifFile savedGif = new GifFile();
            savedGif.setPath(String.valueOf(gifFile));
            ArrayList<GifFile> gifFiles = new ArrayList<>();
            gifFiles.add(savedGif);
            slideshowAdapter = new GalleryAdapter(context, gifFiles);
            Bundle args = new Bundle();

            args.putSerializable("images", gifFiles);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
            ImageSliderFragment sliderFragment = ImageSliderFragment.newInstance();
            sliderFragment.setArguments(args);
            // Shown as a dialog fragment tagged "slideshow" through the transaction built above,
            // with its slide animations.
            sliderFragment.show(ft, "slideshow");

            //clean up bitmap
            frames.clear();
            // clean up
            items.clear();
            // Both the activity list and the adapter's copy are emptied, then the placeholder goes
            // back with delay 0 so the grid shows only "+".
            adapter.clearItems();

            addItem.setDelay(addPosition);
            items.add(addItem);
            adapter.setItems(items);
            imgGifGridview.setAdapter(adapter);

        }
    }

    /**
     *ListAdapter for Showing Selected Images and Add New one in Last
     */

    public class ImageListAdapter extends BaseAdapter {
        Context context;
        /**
         * Separate from the activity's items, kept in step by clearItems/setItems and by the
         * remove handler below.
         */
        private List<GifFrame> items = new ArrayList<>();
        private LayoutInflater inflater = null;

        public ImageListAdapter(Context context) {
            this.context = context;
        }


        public class ViewHolder {
            RelativeLayout videoLayout;
            ImageView plusView;
            ImageView gifView;
            ImageView removeView;
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        /**
         * Appends rather than replaces, e.g. two calls with ["+", A] show "+", A, "+", A, so
         * callers clear first.
         */
        public void setItems(List<GifFrame> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored, so each row's
            // listeners are bound to the current position.
            final ViewHolder holder = new ViewHolder();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView = inflater.inflate(R.layout.item_img_to_gif_list, null);

            holder.videoLayout = (RelativeLayout) rowView.findViewById(R.id.ivVideo);
            holder.plusView = (ImageView) rowView.findViewById(R.id.ivPlus);
            holder.gifView = (ImageView) rowView.findViewById(R.id.imgGIFView);
            holder.removeView = (ImageView) rowView.findViewById(R.id.ivRemove);

            GifFrame gifFrame = items.get(position);
            // a value of 0 marks the "+" item
            if (gifFrame.getDelay() == 0) {
                // The "+" cell hides the picture layout and shows only the add icon.
                holder.plusView.setVisibility(View.VISIBLE);
                holder.videoLayout.setVisibility(View.GONE);


            } else {
                holder.plusView.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.gifView.setImageBitmap(gifFrame.getBitmap());
            }

            // At 11 cells the grid holds 10 pictures and "+" gets no click listener; below that,
            // tapping "+" opens the picker.
            if (getCount() == maxImages) {
                if (holder.plusView.isClickable()) {
                    holder.plusView.setEnabled(false);
                }
            } else {
                holder.plusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickImages();

                    }
                });
            }
            holder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops the same position from the adapter's copy and the activity's items,
                    // and position - 1 from frames, which lacks the placeholder; e.g. with ["+",
                    // A, B] and [a, b], removing B at position 2 drops b at index 1.
                    items.remove(position);
                    ImageToGIFActivity.this.items.remove(position);
                    Log.i("ListItemId", "" + position);
                    Log.i("LISTTTTT", "" + ImageToGIFActivity.this.items.size());
                    frames.remove(position - 1);
                    Log.i("GIFListItemId", "" + position);
                    // The refresh rebuilds every row, so each captured position matches the lists
                    // again.
                    notifyDataSetChanged();
                }
            });
            return rowView;
        }
    }


    @Override
    public void onBackPressed() {
        // The ad call comes before super, which finishes the activity; the slide animation
        // follows.
        adHelper.showRandomAd(this);
        super.onBackPressed();
        slideInFromLeft();
    }


    //Callback Function After Image Selected Successfully
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with code 2000 is handled; a cancelled pick returns with nothing
        // changed.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            selectedImages = data.getParcelableArrayListExtra("images");
            Log.i("Images in Array:-", "" + selectedImages);
            final StringBuffer stringBuffer = new StringBuffer();
            int pickedCount = selectedImages.size();
            int listSize;
            String imgPath;
            for (int i = 0, l = pickedCount; i < l; i++) {
                // Each picture is first rewritten as a JPEG of at most 612x816, then decoded from
                // that file.
                imgPath = compressImage(selectedImages.get(i).path);
                Log.i("Images Selected:-", imgPath);

                sourceBitmap = BitmapFactory.decodeFile(imgPath);
                // Every frame is stretched to 512x512 whatever its aspect ratio, so all GIF frames
                // share one size.
                scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, 512, 512, true);

                ByteArrayOutputStream blob = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
                //Add Image to Grid View
                GifFrame item = new GifFrame();
                item.setBitmap(sourceBitmap);
                // Any value above 0 keeps the row from being drawn as the "+" cell; numbering
                // restarts at 1 for each batch.
                item.setDelay(i + 1);
                items.add(item);
                Log.i("ListSizeOnActivity", "" + items.size());
                //Add Image (scaled) Globally to create GIF later
                frames.add(scaledBitmap);
                Log.i("ListSizeOnActivity", "" + frames.size());
                // The adapter is refilled after each picture; clearing first keeps setItems from
                // duplicating rows.
                adapter.clearItems();
                adapter.setItems(items);
                selectedCount++;
            }

            listSize = items.size();
            // Same 3 to 10 picture rule as the convert button, counting the placeholder; it only
            // warns and keeps the pictures.
            if (!(listSize > 3 && listSize <= maxImages)) {
                showSweetAlert("error", getString(R.string.opps), "Select between 3 to 10 images");
            }
        }
    }


}
