/*
 * Lists apps in a RecyclerView with each app's name and an icon decoded from a Base64 string,
 * using the app_list_item_system layout and no store button. Tapping a card opens the system
 * settings screen with that app's details. addApps appends to the list and clear empties it, each
 * followed by a full redraw, while inflateAppRow and bindAppRow build and fill the rows.
 */
package com.privetix.utilitytools.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.utilitytools.Activitys.model.AppItem;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.util.ArrayList;
import java.util.List;

public class SystemAppAdapter extends RecyclerView.Adapter {

    /**
     * Holds only the most recently inflated row; each inflateAppRow call replaces it.
     */
    View lastInflatedView;

    private Context context;
    private List<AppItem> apps = new ArrayList<>();

    public SystemAppAdapter(Context context) {
        this.context = context;
    }

    public SystemAppViewHolder inflateAppRow(ViewGroup parent, int viewType) {
        lastInflatedView = LayoutInflater.from(context).inflate(R.layout.app_list_item_system, parent, false);

        return new SystemAppViewHolder(lastInflatedView);
    }

    public void clear() {
        this.apps.clear();
        this.notifyDataSetChanged();
    }

    public void bindAppRow(SystemAppViewHolder holder, int position) {
        final AppItem app = apps.get(position);
        Log.i("AdAppname",app.getName());
        Log.i("AdAppicon",""+app.getIcon());

        holder.nameText.setText(app.getName());

        // Decodes the Base64 text back to image bytes. Invalid Base64 throws, and bytes that
        // BitmapFactory cannot read give a null bitmap, which leaves the icon empty.
        byte[] iconBytes = Base64.decode(app.getEncodedIcon(), Base64.DEFAULT);
        Bitmap iconBitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
        holder.iconImage.setImageBitmap(iconBitmap);

        holder.itemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "package:" URI names the package whose details the system settings screen
                // shows.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + app.getPackageName()));
                context.startActivity(intent);
            }
        });

    }

    /**
     * Appends without removing duplicates, so reloading without clear lists the apps twice.
     */
    public void addApps(List<AppItem> applications) {
        this.apps.addAll(applications);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAppRow((SystemAppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateAppRow(parent, viewType);
    }

    public class SystemAppViewHolder extends RecyclerView.ViewHolder {

        public DTextView nameText;

        public ImageView iconImage;

        public CardView itemCard;

        public SystemAppViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tvAppName);
            this.iconImage = itemView.findViewById(R.id.civAppIcon);
            this.itemCard = itemView.findViewById(R.id.lyAppItem);
        }
    }
}
