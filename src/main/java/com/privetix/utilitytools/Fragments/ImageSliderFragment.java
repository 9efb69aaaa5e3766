/*
 * Shows a list of GIF files full screen, one per swipeable page, with share, delete and back
 * actions. onCreateView reads the list and the start index from the arguments, builds
 * ImagePagerAdapter, and jumps to that page. After that, every page change goes through
 * pageChangeListener to showPage, which redraws the counter, the name and the path. The share and
 * delete actions read the file path back out of dateText, so that view must hold the current
 * page's path. Confirming a delete, or pressing back, starts GIFActivity and finishes the host
 * activity.
 */
package com.privetix.utilitytools.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privetix.utilitytools.Activitys.model.GifFile;
import com.privetix.utilitytools.Activitys.GIFActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.io.File;
import java.util.ArrayList;

public class ImageSliderFragment extends DialogFragment implements View.OnClickListener {
    private String logTag = ImageSliderFragment.class.getSimpleName();
    /**
     * Filled once in onCreateView and never changed afterwards; the adapter and showPage both
     * index into it by page position.
     */
    private ArrayList<GifFile> images;
    private ViewPager pager;
    private ImagePagerAdapter pagerAdapter;
    private DTextView counterText, titleText,dateText;
    public LinearLayout shareButton, deleteButton, backButton;
    public InterstitialAdManager adManager;
    /**
     * Set when delete is tapped and read later, when the user confirms in the dialog.
     */
    File pendingFile;
    /**
     * Only onPageSelected does any work, so the header text follows the page the pager settles on
     * rather than pages being dragged past.
     */
    OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int page, float offset, int offsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            showPage(pos);
        }

    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ImageSliderFragment() {

    }

    /**
     * Returns an instance with no arguments. The caller must set a Bundle holding "images" (a
     * Serializable ArrayList of GifFile) before the view is created, or getArguments() is null and
     * onCreateView throws.
     */
    public static ImageSliderFragment newInstance() {
        return new ImageSliderFragment();
    }

    /**
     * Index of the first page to show; getInt returns 0 when "position" is absent.
     */
    private int position = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app's main theme rather than a dialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
        pager = (ViewPager) view.findViewById(R.id.viewpager);
        counterText = (DTextView) view.findViewById(R.id.tvTitle);
        titleText = (DTextView) view.findViewById(R.id.title);
        dateText = (DTextView) view.findViewById(R.id.date);
        shareButton = (LinearLayout) view.findViewById(R.id.gifShare);
        deleteButton = (LinearLayout) view.findViewById(R.id.gifDelete);
        backButton = (LinearLayout) view.findViewById(R.id.imgBack);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Unchecked cast: a missing "images" key yields null, and the size log two lines below
        // then throws.
        images = (ArrayList<GifFile>) getArguments().getSerializable("images");
        position = getArguments().getInt("position");

        Log.e(logTag, "position: " + position);
        Log.e(logTag, "images size: " + images.size());

        pagerAdapter = new ImagePagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pageChangeListener);
        // Runs after setAdapter so the pager has pages to jump to. For example, position 2 with
        // five images opens the third page with the counter reading "3 of 5".
        setPage(position);
        // Created here for the back action in onClick.
        adManager = new InterstitialAdManager();
        return view;
    }


    /**
     * Jumps without animation, then draws the header from the field position, which onCreateView
     * set to the same value as pos.
     */
    private void setPage(int pos) {
        pager.setCurrentItem(pos, false);
        showPage(position);
    }

    private void showPage(int position) {
        // The counter is one-based: position 0 with four images reads "1 of 4". A position outside
        // the list makes images.get throw.
        counterText.setText((position + 1) + " of " + images.size());
        GifFile image = images.get(position);
        titleText.setText(image.getName());
        // Holds the file path, not a date; share and delete read this text back as the file to act
        // on.
        dateText.setText(image.getPath());
    }




    /**
     * Creates one page per image. Each view is inflated fresh in instantiateItem and removed in
     * destroyItem, and the view itself serves as the page key.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        GifFile currentItem;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Needs the fragment to be attached, since getActivity() supplies the inflater
            // service.
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.image_fullscreen_preview, container, false);
            ImageView iv_preview_image = (ImageView) view.findViewById(R.id.image_preview);
            // Holds the page most recently built. ViewPager also builds neighbouring pages ahead
            // of time, so this is not necessarily the visible image.
            currentItem = images.get(position);
            // Loads the path as an animated GIF, centre-cropped. The disk cache is skipped, so
            // each page decodes from the file itself.
            Glide.with(getActivity())
                    .load(currentItem.getPath())
                    .asGif()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv_preview_image);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object is the view returned by instantiateItem, so identity comparison suffices.
            return view == ((View) object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    @Override
    public void onClick(View view) {
        if (view == shareButton) {
            // The path comes from dateText, which showPage keeps in step with the visible page.
            shareImage(dateText.getText().toString());
        }
        else if (view == deleteButton) {
            pendingFile = new File(dateText.getText().toString());
            // If the file is already gone, the tap does nothing and no dialog is shown.
            if (pendingFile.exists()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DeleteAlarmDialogTheme);
                builder.setTitle(R.string.delete_dialog_gif);
                builder.setMessage(R.string.delete_dialog_content_gif);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // A file that could not be deleted stays, and so does this screen.
                        if (!pendingFile.delete()) {
                            Toast.makeText(getContext(), "File is not Delete", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(getContext(), "File is Delete", Toast.LENGTH_SHORT).show();
                        // After a successful delete, GIFActivity is started anew and the host
                        // activity finished, closing this screen with it.
                        Intent intent = new Intent(getContext(), GIFActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
                // A null listener lets the dialog's default behaviour dismiss it without deleting.
                builder.setNegativeButton(R.string.no, null);
                builder.show();
            }
       }
        else if (view ==backButton){
            // The ad call comes first; navigation proceeds right after it in the same handler.
            adManager.showRandomAd(getContext());
            startActivity(new Intent(getContext(), GIFActivity.class));
            // Must follow startActivity directly for the slide animation to apply to this
            // transition.
            getActivity().overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            getActivity().finish();
        }
    }

    /**
     * Sends the file through ACTION_SEND as image/gif. getUriForFile throws
     * IllegalArgumentException when the path lies outside the paths configured for the provider,
     * and the authority must match the one the provider is declared with.
     */
    private void shareImage(String filePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/gif");
        // A content Uri from the app's FileProvider, readable by the app the user picks.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(filePath)));
        // Without this grant, the receiving app could not open the content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
