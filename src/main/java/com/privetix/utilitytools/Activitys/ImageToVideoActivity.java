/*
 * Builds an MP4 slideshow from gallery pictures. Picks come back in onActivityResult. Each is
 * downscaled and EXIF-rotated into a cache JPEG by resizeAndRotate, shown as a grid tile and kept
 * in selectedImages; the grid's first entry is a placeholder with index 0 that draws as the add
 * tile. The convert click copies the paths and starts CompressTask, which scales each picture into
 * the shared NavigationHistory.frameBitmaps list. Its onPostExecute then starts VideoGenerateTask,
 * which feeds those bitmaps to VideoEncoder, recycles them and opens SaveActivity. The frame list
 * and frame rate live in NavigationHistory, so the two tasks must run in that order.
 */
package com.privetix.utilitytools.Activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privetix.utilitytools.Activitys.database.PrefsStore;
import com.privetix.utilitytools.Activitys.encoder.VideoEncoder;
import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Activitys.frames.FrameHelper;
import com.bumptech.glide.Glide;
import com.privetix.utilitytools.Activitys.models.ImageItem;
import com.privetix.utilitytools.Activitys.history.NavigationHistory;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DButton;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class ImageToVideoActivity extends BaseActivity {


    ProgressDialog progressDialog;
    File storageDir;
    Context context;
    /**
     * Created in onCreate but not read elsewhere in this class.
     */
    PrefsStore session;

    ImageAdapter imageAdapter;
    /**
     * Index given to the placeholder item; the adapter treats index 0 as the add tile, so any
     * picture item needs an index of 1 or more.
     */
    int frameIndex = 0;
    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private Bitmap currentBitmap;
    ImageItem currentItem;
    /**
     * Grid contents: element 0 is the placeholder, and each later element is one picked picture.
     * Because of that, position p in this list matches position p - 1 in selectedImages.
     */
    List<ImageItem> items;
    /**
     * Paths of the picked pictures, already replaced by their resized cache copies. The convert
     * click reads them, and VideoGenerateTask clears them when it finishes.
     */
    ArrayList<Image> selectedImages;
    ArrayList<String> imagePaths;
    PermissionHelper permissionHelper = new PermissionHelper(this);
    private InterstitialAdManager adManager;
    private int imageCount;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgGiffolder)
    LinearLayout imgGiffolder;

    /**
     * Counts the placeholder, so the grid holds at most 10 pictures.
     */
    private static int maxImages = 11;
    @BindView(R.id.gridVideoGridview)
    GridView gridVideoGridview;

    @BindView(R.id.btnConverttoVideo)
    DButton btnConverToVideo;
    @BindView(R.id.lyVIdeoMAin)
    LinearLayout lyVIdeoMAin;

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the factor until
     * the sampled pixel count is at most twice the requested area. Example: 4000x3000 bounds with
     * a 612x459 request give ratios of 7 and 7. Then 12,000,000 / 49 is about 244,898, which is
     * under the cap of 561,816, so the result is 7.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int photoWidth = options.outWidth;
        final int photoHeight = options.outHeight;
        int sampleSize = 1;

        // An image already within the requested size keeps a factor of 1 here, though the
        // pixel-cap loop below can still raise it.
        if (photoHeight > reqHeight || photoWidth > reqWidth) {

            final int heightRatio = Math.round((float) photoHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) photoWidth / (float) reqWidth);
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = photoWidth * photoHeight;

        // The cap allows twice the requested pixel area, so a decode can stay somewhat larger than
        // the target.
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (sampleSize * sampleSize) > totalReqPixelsCap) {
            sampleSize++;
        }

        return sampleSize;
    }

    /**
     * This downsizes and re-orients the image at path into a new file in the app's cache and
     * returns that file's path. The image at path stays as it is.
     */
    public String resizeAndRotate(String path) {

        // These starting values are overwritten from the decoded bounds below.
        float actualHeight = 816.0f;
        float actualWidth = 612.0f;
        Bitmap bm = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        bm = BitmapFactory.decodeFile(path, options);

        actualHeight = options.outHeight;
        actualWidth = options.outWidth;
        // float division of the decoded bounds
        float imgRatio = (float) options.outWidth / options.outHeight;
        float maxRatio = 612.0f / 816.0f;
        int newWidth = 0;
        int newHeight = 0;
        // Only images over 612 wide or 816 tall are scaled. The longer side relative to a 3:4
        // frame is pinned to its limit, and the other side follows the aspect ratio. Example:
        // 4000x3000 has a ratio of 1.33, which is above 0.75, so the scale is 612/4000, giving a
        // 612x459 target.
        if (actualHeight > 816 || actualWidth > 612) {
            if (imgRatio < maxRatio) {
                imgRatio = 816.0f / actualHeight;
                newWidth = (int) (imgRatio * actualWidth);
                newHeight = (int) 816.0f;
            } else if (imgRatio > maxRatio) {
                imgRatio = 612.0f / actualWidth;
                newHeight = (int) (imgRatio * actualHeight);
                newWidth = (int) 612.0f;
            } else {
                newHeight = (int) 816.0f;
                newWidth = (int) 612.0f;
            }
        } else {
            newHeight = (int) actualHeight;
            newWidth = (int) actualWidth;
        }

        // Subsampling during the decode keeps the full-size image out of memory. The exact fit to
        // newWidth x newHeight comes from the canvas scaling further down.
        options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);

        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            bm = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        Bitmap scaledBitmap;
        try {
            scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            scaledBitmap = null;
        }
        // After the second decode, options.outWidth and outHeight hold the size of the sampled
        // bitmap. These ratios therefore map that bitmap exactly onto the target size.
        float ratioX = newWidth / (float) options.outWidth;
        float ratioY = newHeight / (float) options.outHeight;
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred, and the canvas scales it about the centre. Together these
        // stretch it to fill the whole newWidth x newHeight bitmap.
        canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
            // Only 90, 180 and 270 rotations are applied. Every other orientation value leaves the
            // matrix as identity, so the bitmap below is copied unrotated.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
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
            // A 90 or 270 rotation swaps width and height. A 612x459 target therefore becomes a
            // 459x612 picture.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        try {
            // The resized, rotated JPEG at quality 80 goes to a file of the app's own, and that
            // file's path is returned, so the picked file is never written.
            path = File.createTempFile("picked", ".jpg", getCacheDir()).getPath();
            out = new FileOutputStream(path);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If createTempFile itself throws, path still holds the input path, and that path is
        // returned.
        return path;
    }

    /**
     * The picker limit is the number of free slots. Example: the placeholder plus 3 pictures gives
     * a list size of 4, so the limit is 11 - 4 = 7.
     */
    public void pickImages() {
        int limit = 0;
        int listSize = items.size();
        Log.i("LIstSIzeSelection", "" + listSize);
        if (listSize <= maxImages) {
            limit = maxImages - listSize;
            Log.i("MximumLimits", "" + limit);
        }
        // Without read permission, this tap only asks for it. The picker opens on a later tap.
        if (!runtimePermissions.hasReadStoragePermission()) {
            runtimePermissions.requestReadStoragePermission();
        } else {
            // Request code 2000 is the value onActivityResult checks for.
            Intent intent = new Intent(this, AlbumSelectActivity.class);
            intent.putExtra("limit", limit);
            startActivityForResult(intent, 2000);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Image> images = new ArrayList<>();
        // A cancelled pick or one with no data changes nothing.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            images = data.getParcelableArrayListExtra("images");
            int i = 0, l = images.size();
            for (i = 0; i < l; i++) {
                String savedImage = images.get(i).path;
                savedImage = resizeAndRotate(savedImage);
                // The video is made from the resized copy.
                images.get(i).path = savedImage;
                currentBitmap = BitmapFactory.decodeFile(savedImage);
                currentItem = new ImageItem();
                currentItem.setBitmap(currentBitmap);
                // Indices restart at 1 for each returned batch. They only need to be non-zero so
                // the adapter draws a picture tile and not the add tile.
                currentItem.setIndex(i + 1);
                items.add(currentItem);
                // The adapter keeps its own list, so it is emptied and refilled from items to
                // match the activity's list.
                imageAdapter.clearItems();
                imageAdapter.addItems(items);
            }


            int imagesSelectionSize = items.size();
            // items includes the placeholder. A size of 4 to 11 therefore means 3 to 10 pictures.
            // The alert only warns; the images are still added below, and the convert click checks
            // the count again.
            if (imagesSelectionSize < 4 || imagesSelectionSize > maxImages) {
                showSweetAlert("error", getString(R.string.opps), "Select between 3 to 10 images");

            }
            selectedImages.addAll(images);


            Log.i("ImagesSize", "" + selectedImages.size());
        }
    }

    /**
     * The ad call comes first, then the normal back handling, then the slide animation.
     */
    @Override
    public void onBackPressed() {
        adManager.showRandomAd(this);
        super.onBackPressed();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_to_video);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.image_to_video));

        context = this;

        session = new PrefsStore();
        // This placeholder has index frameIndex (0) and stays at position 0 of items; the convert
        // click re-adds the same object after each reset.
        currentItem = new ImageItem();
        items = new ArrayList<>();
        currentItem.setIndex(frameIndex);
        storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        selectedImages = new ArrayList<>();
        // At most one permission request is made per creation: read storage first, and write
        // storage only when read is already granted.
        if (!permissionHelper.hasReadStoragePermission()) {
            permissionHelper.requestReadStoragePermission();
        } else if (!permissionHelper.hasWriteStoragePermission()) {
            permissionHelper.requestWriteStoragePermission();
        }


        items.add(currentItem);
        //inflate the custom adapter for gridview
        imageAdapter = new ImageAdapter(this);
        imageAdapter.addItems(items);

        // display the images selected
        gridVideoGridview.setAdapter(imageAdapter);
        adManager = new InterstitialAdManager();
        // The dialog is horizontal and cannot be cancelled. VideoGenerateTask sets its maximum to
        // the frame count and advances it once per picture.
        progressDialog = new ProgressDialog(ImageToVideoActivity.this);
        progressDialog.setTitle("Please wait...!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    @OnClick({R.id.imgBack, R.id.imgGiffolder, R.id.btnConverttoVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                onBackPressed();
                break;
            case R.id.imgGiffolder:
                Intent intent = new Intent(context, VideoActivity.class);
                startActivity(intent);
                slideInFromRight();
                break;
            case R.id.btnConverttoVideo:
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.show();
                    }
                });
                // imagePaths and imageCount are rebuilt on every click.
                imagePaths = new ArrayList<>();
                imageCount = 0;
                try {
                    if (selectedImages != null && selectedImages.size() > 0) {

                        int totalImage = selectedImages.size();
                        for (int element = 0; element < totalImage; element++) {
                            imageCount++;
                            String imageSelectionPath = selectedImages.get(element).path;
                            imagePaths.add(imageSelectionPath);
                            NavigationHistory.historyPaths.add(imageSelectionPath);
                        }
                    }
                    // When the count is between 3 and 11, the grid is reset to the placeholder
                    // right away. selectedImages is kept until VideoGenerateTask clears it, after
                    // the video is written.
                    if (selectedImages.size() >= 3 && selectedImages.size() <= 11) {
                        new CompressTask().execute("");
                        imageAdapter.clearItems();
                        items.clear();
                        currentItem.setIndex(frameIndex);
                        items.add(currentItem);
                        imageAdapter.addItems(items);

                    } else {
                        // The dialog shown above is closed again when the count is out of range.
                        progressDialog.dismiss();
                        showSweetAlert("error", getString(R.string.opps), "Select between 3 to 10 images");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }


    /**
     * Keeps a separate copy of the items, filled through clearItems and addItems. Both notify the
     * GridView so it redraws.
     */
    public class ImageAdapter extends BaseAdapter {
        Context context;

        private List<ImageItem> items = new ArrayList<>();
        private LayoutInflater inflater = null;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        public void addItems(List<ImageItem> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        //create a new item view for each item referenced by the Adapter
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call, and convertView is never reused.
            final ViewHolder holder = new ViewHolder();

            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.adepter_list_video, null);
            holder.container = (RelativeLayout) vi.findViewById(R.id.ivVideo);
            holder.plusButton = (ImageView) vi.findViewById(R.id.ivPlus);
            holder.imageView = (ImageView) vi.findViewById(R.id.imgVideoView);
            holder.removeButton = (ImageView) vi.findViewById(R.id.ivRemove);
            ImageItem item = items.get(position);

            // Index 0 marks the placeholder: it shows only the plus image and hides the picture
            // container.
            if (item.getIndex() == 0) {
                holder.plusButton.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
            } else {
                holder.plusButton.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                holder.imageView.setImageBitmap(item.getBitmap());

            }
            // With 11 entries (the placeholder plus 10 pictures), the plus tile is disabled if it
            // is clickable; otherwise it gets the picker listener.
            if (getCount() == maxImages) {
                if (holder.plusButton.isClickable()) {
                    holder.plusButton.setEnabled(false);
                }
            } else {
                holder.plusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickImages();
                    }
                });
            }

            // position counts the placeholder. The same position is removed from the adapter list
            // and from the activity's items, and position - 1 is removed from selectedImages.
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    items.remove(position);
                    ImageToVideoActivity.this.items.remove(position);
                    Log.i("L:istSize", "" + ImageToVideoActivity.this.items.size());

                    selectedImages.remove(position - 1);
                    Log.i("ImagesSize", "" + selectedImages.size());
                    ImageAdapter.this.notifyDataSetChanged();


                }
            });

            holder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickImages();
                }
            });

            return vi;
        }

        public class ViewHolder {
            RelativeLayout container;
            ImageView plusButton;
            ImageView imageView;
            ImageView removeButton;
        }

    }

    /**
     * Runs on a background thread. It fills NavigationHistory.frameBitmaps with one scaled bitmap
     * per path in imagePaths, then hands off to VideoGenerateTask.
     */
    private class CompressTask extends AsyncTask<String, String, Boolean> {

        protected Boolean doInBackground(String... args) {

            // Makes sure the output folder exists before VideoGenerateTask writes its MP4 into it.
            File file = new File(storageDir, "/" + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Video));
            if (!file.exists()) {
                file.mkdirs();
            }

            double imageDivide = 20.0 / imageCount;
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            imageDivide = Double.valueOf(df.format(imageDivide));

            // From 6 to 20 pictures the rate is 3.0, and from 21 up it is 0.5. From 3 to 5 the
            // rate stays at whatever NavigationHistory already holds.
            if (imageCount <= 20 && imageCount >= 6) {
                NavigationHistory.frameRate = 3.0;

            } else if (imageCount >= 21) {
                double minimumImageFrame = 0.5;
                NavigationHistory.frameRate = minimumImageFrame;
            }
            Log.e("TAG", "Video Frame Rate=> " + NavigationHistory.frameRate);
            Log.e("TAG", "----------------------Compress Frame ---------------------");

            for (int i = 0; i < imagePaths.size(); i++) {
                try {
                    // The Glide future blocks until the bitmap is ready, which is why it runs in
                    // doInBackground. A load that throws is skipped, so frameBitmaps can end up
                    // shorter than imagePaths.
                    final Bitmap src = Glide
                            .with(getApplicationContext())
                            .load(imagePaths.get(i))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                    int width = src.getWidth();
                    int height = src.getHeight();
                    Bitmap scaledBitmap = null;
                    // The longer side becomes 800 and the other side keeps the ratio, using
                    // integer division. Example: 612x459 becomes 800 wide and 459*800/612 = 600
                    // high. A square picture becomes 800x800.
                    if (width > height) {
                        int newwidth = 800;
                        int newheight = height * newwidth / width;
                        scaledBitmap = Bitmap.createScaledBitmap(src, newwidth, newheight, true);

                    } else if (width < height) {
                        int newheight = 800;
                        int newwidth = width * newheight / height;
                        scaledBitmap = Bitmap.createScaledBitmap(src, newwidth, newheight, true);

                    } else {
                        scaledBitmap = Bitmap.createScaledBitmap(src, 800, 800, true);
                    }
                    NavigationHistory.frameBitmaps.add(scaledBitmap);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

            }

            return true;
        }


        /**
         * Runs on the UI thread once every frame has been added. That ordering ensures the encoder
         * task sees the full list.
         */
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            imageCount = 0;
            imagePaths.clear();
            new VideoGenerateTask().execute();
        }
    }


    /**
     * Writes NavigationHistory.frameBitmaps to a timestamped MP4 in the same folder CompressTask
     * created. When done, it frees the frames and opens SaveActivity.
     */
    class VideoGenerateTask extends AsyncTask<Void, String, Void> {

        /**
         * "HH" is the 24-hour clock. The name is fixed when the task is constructed, not when it
         * runs.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date now = new Date();
        String timestamp = dateFormat.format(now);
        /**
         * outputFile and outputPath name the same location. The File goes to the encoder, and the
         * String is passed to SaveActivity.
         */
        File outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Video) + "/" + timestamp + ".mp4");
        String outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Video) + "/" + timestamp + ".mp4";

        protected Void doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();
            Log.e("TAG", "----------------------Genrate Video-----------------------");
            VideoEncoder encoder = new VideoEncoder();
            try {
                encoder.open(outputFile);

                progressDialog.setMax(NavigationHistory.frameBitmaps.size());
                for (int i = 0; i < NavigationHistory.frameBitmaps.size(); i++) {
                    // The progress value runs from 1 up to the frame count, which matches the
                    // maximum set just above.
                    publishProgress(String.valueOf((i + 1)));


                    FrameHelper.nextFrame();
                    Bitmap prevBitmap, currBitmap;

                    if (i > 0) {

                        prevBitmap = NavigationHistory.frameBitmaps.get(i - 1);

                    }
                    currBitmap = NavigationHistory.frameBitmaps.get(i);
                    Bitmap img = currBitmap;

                    // Each image is encoded secondsPerImage * frameRate times. Output is drained
                    // before every frame so the encoder does not stall on full buffers.
                    for (int n = 0; n < NavigationHistory.secondsPerImage * NavigationHistory.frameRate; n++) {
                        encoder.drainEncoder(false);
                        encoder.encodeFrame(img, img);
                    }
                }
                // The final drain, with true, is called once after the last frame, so the encoder
                // can flush what is still buffered.
                encoder.drainEncoder(true);


            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The encoder is released whether or not an IOException occurred.
                encoder.release();
            }
            Log.e("TAG", "total time : " + (System.currentTimeMillis() - startTime));
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Recycling and clearing the shared list frees the bitmap memory and gives the next
            // conversion an empty list.
            for (Bitmap bitmap : NavigationHistory.frameBitmaps) {
                bitmap.recycle();
            }
            NavigationHistory.frameBitmaps.clear();
            Log.i("PAth OF Video", "" + outputFile);
            progressDialog.dismiss();

            Intent intent = new Intent(ImageToVideoActivity.this, SaveActivity.class);
            intent.putExtra("VideoPath", outputPath);
            intent.putExtra("operation_key", "Video");
            // The intent carries the file path and the "Video" operation key for SaveActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            // Clearing selectedImages here makes the next conversion start from new picks.
            selectedImages.clear();

        }

        protected void onPreExecute() {
            super.onPreExecute();
            Log.i("Output File", "" + outputFile);

        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // The value arrives as a string and is parsed back to the 1-based frame number.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


    }


}
