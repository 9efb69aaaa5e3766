/*
 * Lists the .gif files of one folder on external storage in a two-column grid, opens a tapped file
 * in a slider dialog, and lets the user select files by long press and delete them after a
 * confirmation. LoadGifsTask scans the folder off the UI thread through loadGifFiles, then on the
 * UI thread replaces gifList and builds a fresh GalleryAdapter. gifList, selectedGifs and
 * selectionMode are shared by the touch listener, toggleSelection and the delete dialog.
 * refreshAdapter hands both lists to the adapter by reference, and gifAdapter exists only after
 * the first load finishes.
 */
package com.privetix.utilitytools.Activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.model.GifFile;
import com.privetix.utilitytools.Activitys.listeners.RecyclerItemClickListener;
import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Adapter.GalleryAdapter;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Fragments.ImageSliderFragment;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GIFActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Hidden until a selection starts; once shown, a click on it opens the delete confirmation, so
     * it acts as the delete button for the selected files.
     */
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.imgOption)
    ImageView imgOption;
    @BindView(R.id.lyListGIF)
    LinearLayout lyListGIF;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.imgNodata)
    ImageView imgNodata;
    PermissionHelper storageHelper;
    ArrayList<GifFile> gifList;

    GifFile placeholderGif;

    ActionMode actionMode;
    Menu menu;

    private Context context;
    public Animation repeatingBlinkAnimation;
    private InterstitialAdManager adManager;
    private GalleryAdapter gifAdapter;

    /**
     * True while taps toggle selection instead of opening the slider; set by a long press and
     * cleared when the selection empties, after a delete, or in onDestroyActionMode.
     */
    boolean selectionMode = false;
    /**
     * Holds the same GifFile objects as gifList, so contains and remove match them; it is
     * reassigned in onCreate and onDestroyActionMode, which is why refreshAdapter passes the
     * current list to the adapter again each time.
     */
    ArrayList<GifFile> selectedGifs = new ArrayList<>();
    /**
     * Inflates the multi-select menu and stores it in the menu field; ending the mode drops the
     * whole selection.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, android.view.Menu menu) {
            android.view.MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_multi_select, menu);
            GIFActivity.this.menu = menu;

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, android.view.Menu menu) {
            // Returning false reports that the menu was not changed before display.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    // Returning true marks the delete item as handled; any other item returns
                    // false so the system may handle it.
                    return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            actionMode = null;
            selectionMode = false;
            // A new list rather than clear(), so the adapter keeps the old list until
            // refreshAdapter below hands it this one.
            selectedGifs = new ArrayList<>();
            refreshAdapter();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.gifs);
        // The option icon shows a delete glyph, while deleting is wired to imgPlusData, which
        // starts hidden.
        imgOption.setImageResource(R.drawable.ic_delete_white_24dp);
        imgPlusData.setVisibility(View.GONE);

        storageHelper = new PermissionHelper(this);
        gifList = new ArrayList<>();
        context = this;
        placeholderGif = new GifFile();
        adManager = new InterstitialAdManager();
        selectedGifs = new ArrayList<>();
        // The load below does not wait for the permission answer. Without read access listFiles
        // returns null and the screen shows the empty state until onRequestPermissionsResult
        // loads again.
        if (!storageHelper.hasReadStoragePermission()) {
            storageHelper.requestReadStoragePermission();
        }


        repeatingBlinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_onwebvisit);
        // The blink on the empty-state image runs only when that view is enabled.
        if (imgNodata.isEnabled()) {
            imgNodata.startAnimation(repeatingBlinkAnimation);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Starts the scan in the background; the grid gets its adapter only when the task posts
        // its result.
        new LoadGifsTask().execute();


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (selectionMode) {
                    // If the selection mode is active, toggle the selection
                    toggleSelection(position);
                    if (selectedGifs.size() > 0) {
                    } else {
                        // The last selected item was just deselected, so selection mode ends and
                        // the delete button hides; while items remain selected nothing else
                        // changes.
                        selectionMode = false;
                        imgPlusData.setVisibility(View.GONE);

                    }
                } else {
                    Bundle extra = new Bundle();
                    // The slider receives the full list plus the tapped index, so it can open on
                    // that item and page through the rest; for example, tapping the third cell
                    // sends position 2.
                    extra.putSerializable("images", gifList);
                    extra.putInt("position", position);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);

                    // Create and show the dialog.
                    ImageSliderFragment newFragment = ImageSliderFragment.newInstance();
                    newFragment.setArguments(extra);
                    newFragment.show(ft, "slideshow");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

                // Outside selection mode, a long press turns it on when nothing is selected yet
                // and shows the delete button; inside selection mode it only toggles, like a tap.
                if (!selectionMode) {
                    if (selectedGifs.size() > 0) {
                    } else {
                        selectionMode = true;

                    }
                    imgPlusData.setVisibility(View.VISIBLE);
                }
                // Toggle the selection
                toggleSelection(position);
            }
        }));

    }

    @OnClick(R.id.imgPlusData)
    public void onViewClicked() {
        showDeleteConfirmDialog();
    }

    private void showDeleteConfirmDialog() {
        // Only the positive button deletes; the negative button has no listener, so it just
        // dismisses the dialog and the selection stays.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DeleteAlarmDialogTheme);
        builder.setTitle(R.string.delete_dialog_gif);
        builder.setMessage(R.string.delete_dialog_content_gif);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // Stays true only if every delete succeeds; one failure switches the whole batch
                // to the failure message.
                boolean success = true;
                {

                    if (selectedGifs.size() > 0) {
                        // Deletes the files on disk and removes the deleted ones from gifList.
                        // toggleSelection fills selectedGifs with the same objects taken from
                        // gifList.
                        for (int index = 0; index < selectedGifs.size(); index++) {
                            String path = selectedGifs.get(index).getPath();
                            Log.i("File Plath", path);
                            File file = new File(path);
                            // Files that fail to delete stay in gifList; for example, with three
                            // selected and one failing, two cells vanish and the failure message
                            // shows.
                            if (file.delete()) {
                                gifList.remove(selectedGifs.get(index));
                            } else {
                                success = false;
                            }
                        }
                        // The selection ends, as when its last item is deselected.
                        selectedGifs.clear();
                        selectionMode = false;
                        imgPlusData.setVisibility(View.GONE);
                        gifAdapter.notifyDataSetChanged();
                        updateEmptyState();
                        if (success) {
                            Snackbar.make(lyListGIF, "GIF Files Delete Successfully", 3000).show();
                        } else {
                            Snackbar.make(lyListGIF, "GIF Files Not Delete", 3000).show();
                        }
                    }
                }


            }
        });
        builder.setNegativeButton(R.string.no, null);
        builder.show();
    }


    /**
     * Shows the grid when the adapter reports items and the no-data layout otherwise; called after
     * each load and each delete.
     */
    private void updateEmptyState() {
        if (gifAdapter.hasItems()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoDataFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the current lists to the adapter by reference, so later changes to them appear after
     * the next notify; gifAdapter must already have been created by a finished load.
     */
    public void refreshAdapter() {
        gifAdapter.selectedItems = selectedGifs;
        gifAdapter.items = gifList;
        gifAdapter.notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // position indexes gifList, which the adapter displays in the same order; the same cell
        // tapped twice is added and then removed.
        if (selectedGifs.contains(gifList.get(position)))
            selectedGifs.remove(gifList.get(position));
        else
            selectedGifs.add(gifList.get(position));
        refreshAdapter();
    }

    /**
     * Scans only the top level of the folder named by the two location strings under the external
     * storage root; entries keep the order listFiles returns, which File does not guarantee to be
     * sorted.
     */
    public ArrayList<GifFile> loadGifFiles() {
        ArrayList<GifFile> files = new ArrayList<GifFile>();
        File directory = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() +
                "/" + getString(R.string.Location_Main)
                +"/"+ getString(R.string.Location_GIF));
        Log.i("Directory:-", "" + directory);
        File[] filelist = directory.listFiles();
        // listFiles() returns null when the folder is missing or unreadable
        if (filelist == null) {
            return files;
        }
        for (File f : filelist) {

            try {
                // Extension test in any case: "b.GIF" and "c.Gif" match, "a.gif.txt" does not.
                if (f.getName().toLowerCase(Locale.ROOT).endsWith(".gif")) {
                    String filePath = f.getAbsolutePath();
                    Log.i("Image PAth:-", filePath);
                    GifFile gif = new GifFile();
                    gif.setPath(filePath);
                    files.add(gif);
                }
            } catch (Exception ex) {
                // A failure on one entry is logged and the scan goes on with the remaining
                // entries.
                ex.printStackTrace();
            }
        }

        return files;
    }

    /**
     * doInBackground hands off to loadGifs and onPostExecute to applyGifs, so the file scan runs
     * on a worker thread and all view changes happen on the UI thread.
     */
    private class LoadGifsTask extends AsyncTask<List<GifFile>, Void, ArrayList<GifFile>> {
        protected ArrayList<GifFile> loadGifs (List<GifFile>... gifs) {
            return loadGifFiles();
        }

        protected void applyGifs(ArrayList<GifFile> gifs) {
            super.onPostExecute(gifs);
            // Closes the dialog opened in onPreExecute.
            hideProgressDialog();
            gifList = gifs;
            // Each load builds a new adapter over the new list; the current selection reaches it
            // only at the next refreshAdapter.
            gifAdapter = new GalleryAdapter(getApplicationContext(), gifList);
            recyclerView.setAdapter(gifAdapter);
            updateEmptyState();
        }

        @Override
        protected ArrayList<GifFile> doInBackground(List<GifFile>... params) {
            return loadGifs(params);
        }

        @Override
        protected void onPostExecute(ArrayList<GifFile> gifs) {
            applyGifs(gifs);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the scan starts.
            showProgressDialog();
        }
    }

    /**
     * Code 23 is the read storage request made in onCreate. Once it is granted, the folder is
     * scanned again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new LoadGifsTask().execute();
        }
    }

    @OnClick({R.id.imgBack, R.id.recycler_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // Plays the blink on the back control before leaving.
                imgBack.startAnimation(repeatingBlinkAnimation);
                onBackPressed();
                break;
            // Clicks on the grid view itself do nothing here; item taps go through the
            // RecyclerItemClickListener set in onCreate.
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the activity starts finishing, the ad manager is asked for a random ad using the
        // stored context, and the slide transition is applied.
        adManager.showRandomAd(context);
        slideInFromLeft();
    }
}
