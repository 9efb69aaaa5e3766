/*
 * Shows a grid of GIF thumbnails and marks the items in selectedItems with a coloured background.
 * Glide loads each thumbnail from the file path as a still, center-cropped bitmap, with both
 * source and result cached on disk. selectedItems is read only while binding, so changes that
 * callers make to it show once rows are bound again.
 */
package com.privetix.utilitytools.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.privetix.utilitytools.Activitys.model.GifFile;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privetix.utilitytools.R;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter {

    private Context context;
    public ArrayList<GifFile> items = new ArrayList<GifFile>();
    public ArrayList<GifFile> selectedItems = new ArrayList<GifFile>();

    /**
     * Keeps the caller's list itself, replacing the empty list the field starts with.
     */
    public GalleryAdapter(Context c, ArrayList<GifFile> items) {
        this.context = c;
        this.items = items;
    }

    public GalleryViewHolder inflateThumbnail(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.gallery_thumbnail, parent, false);

        return new GalleryViewHolder(itemView);
    }

    public void bindThumbnail(GalleryViewHolder holder, int position) {
        final GifFile item = items.get(position);

        // Load image into thumbnail
        Glide.with(context)
                .load(item.getPath())
                .asBitmap()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.gifplaceholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);

        // Both branches set a color because recycled holders keep the previous row's background;
        // contains uses GifFile's equals to match items.
        if (selectedItems.contains(items.get(position))) {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.expence_font));
        } else {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    public boolean hasItems() {
        return items.size() > 0;
    }

    static public class GalleryViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole row view, coloured to show selection.
         */
        private View rootView;

        public ImageView thumbnail;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThumbnail((GalleryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateThumbnail(parent, viewType);
    }
}
