/*
 * Lists the .mp4 files in one folder on external storage and lets the user delete one by swiping
 * its row. Each onResume starts LoadVideosTask, which shows a progress dialog and scans the folder
 * on a background thread through loadVideos. Back on the main thread it stores the result in
 * videos, wraps it in a new VideoAdapter and toggles the empty view. onSwipe later reads and
 * shrinks that same videos list, and both back paths use the animation and ad helper built in
 * onCreate.
 */
package com.privetix.utilitytools.Activitys;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.model.GifFile;
import com.privetix.utilitytools.Adapter.VideoAdapter;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Models.LinearSwipeCallback;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoActivity extends BaseActivity implements LinearSwipeCallback.SwipeListener {

    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * List currently backing the adapter; it is replaced whole after each load and shrunk in place
     * by onSwipe, so its indices must match the adapter's positions.
     */
    ArrayList<GifFile> videos;
    private VideoAdapter adapter;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.imgOption)
    ImageView imgOption;
    ArrayList<String> paths;
    GifFile videoItem;
    @BindView(R.id.videoPreviewMain)
    LinearLayout videoPreviewMain;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.imgNodata)
    ImageView imgNodata;
    /**
     * Loaded once in onCreate and reused for both the no-data icon and the back control.
     */
    public Animation repeatingBlinkAnimation;
    private InterstitialAdManager adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.image_to_video);
        // The add control is hidden because this screen only lists and deletes.
        imgPlusData.setVisibility(View.GONE);
        videos = new ArrayList<>();
        paths = new ArrayList<>();
        videoItem = new GifFile();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        repeatingBlinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_onwebvisit);
        if (imgNodata.isEnabled()) {
            imgNodata.startAnimation(repeatingBlinkAnimation);
        }

        // Swipes on list rows come back to this activity's onSwipe through the ItemTouchHelper
        // attached here.
        LinearSwipeCallback swipeCallback = new LinearSwipeCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adsHelper = new InterstitialAdManager();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs off the main thread, on every return to the list. adapter stays null until
        // onPostExecute runs, and updateEmptyState and onSwipe both dereference it.
        new LoadVideosTask().execute();
    }

    /**
     * Shows the list when the adapter reports videos and the no-data panel otherwise. It is called
     * after every load and every swipe so that only one of the two is visible.
     */
    private void updateEmptyState() {
        if (adapter.hasVideos()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoDataFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        imgBack.startAnimation(repeatingBlinkAnimation);
        onBackPressed();
    }

    /**
     * The parameter and progress types are unused: execute() is called with no arguments, and only
     * the final list matters.
     */
    private class LoadVideosTask extends AsyncTask<List<GifFile>, List<GifFile>, ArrayList<GifFile>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected ArrayList<GifFile> doInBackground(List<GifFile>... lists) {
            // Runs off the main thread, so loadVideos must not touch any views.
            ArrayList fileArrayList = loadVideos();
            Log.i("Images Here", "" + fileArrayList);
            return (fileArrayList);
        }

        @Override
        protected void onPostExecute(ArrayList<GifFile> files) {
            super.onPostExecute(files);
            hideProgressDialog();
            // Each load replaces both the list and the adapter, so files added or removed in the
            // folder while the screen was away show up on return.
            videos = files;
            adapter = new VideoAdapter(VideoActivity.this, videos);
            updateEmptyState();
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds the folder path as external storage root, then Location_Main, then Location_Video,
     * creating the folder if it is absent. Returns one GifFile per .mp4 entry with only its
     * absolute path set. An unreadable folder yields an empty list rather than null.
     */
    public ArrayList<GifFile> loadVideos() {
        ArrayList<GifFile> videoList = new ArrayList<GifFile>();
        File videoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.Location_Main) + "/" + getString(R.string.Location_Video));
        Log.i("Directory:-", "" + videoDir);
        if (!videoDir.exists()) {
            // The mkdirs result is not checked; if creation fails, listFiles below returns null
            // and the empty list is returned.
            videoDir.mkdirs();
        }
        File[] list = videoDir.listFiles();
        Log.i("Directory:-", "" + list);
        // listFiles() returns null when the directory cannot be read
        if (list == null) {
            return videoList;
        }
        for (File file : list) {
            // The per-file catch keeps one bad entry from ending the scan; that entry is simply
            // skipped.
            try {
                // This is an extension test in any case, so ".Mp4" matches and "clip.mp4.tmp" does
                // not.
                if (file.getName().toLowerCase(Locale.ROOT).endsWith(".mp4")) {
                    String path = file.getAbsolutePath();
                    Log.i("Image PAth:-", path);
                    GifFile videoItem = new GifFile();
                    videoItem.setPath(path);
                    videoList.add(videoItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return videoList;
    }
    @Override
    public void onSwipe(RecyclerView.ViewHolder viewHolder, int swipeDir, int adapterPosition) {
        if (viewHolder instanceof VideoAdapter.VideoViewHolder) {
            String path = videos.get(adapterPosition).getPath();
            Log.i("File Plath", path);
            File file = new File(path);
            boolean deleted = file.delete();
            videos.remove(adapterPosition);
            adapter.notifyDataSetChanged();
            updateEmptyState();
            if (deleted) {
                Snackbar.make(videoPreviewMain, "Video Delete Successfully", 3000).show();
            } else {
                Snackbar.make(videoPreviewMain, "Video Not Delete", 3000).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first; the ad helper and the slide transition then run against
        // it.
        super.onBackPressed();
        adsHelper.showRandomAd(this);
        slideInFromLeft();
    }
}
