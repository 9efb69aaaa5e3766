package com.privetix.utilitytools.Adapter;

import android.content.ActivityNotFoundException;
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

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Holds only the most recently inflated row; each inflateAppRow call replaces it.
     */
    View lastInflatedView;

    private Context context;
    private List<AppItem> apps = new ArrayList<>();

    public AppListAdapter(Context context) {
        this.context = context;
    }

    private void openPlayStore(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Log.i("Packegename",""+uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        }catch (ActivityNotFoundException e) {
        }
    }

    public AppViewHolder inflateAppRow(ViewGroup parent, int viewType) {
        lastInflatedView = LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false);

        return new AppViewHolder(lastInflatedView);
    }

    public void clear() {
        this.apps.clear();
        this.notifyDataSetChanged();
    }

    public void bindAppRow(AppViewHolder holder, int position) {
        final AppItem app = apps.get(position);
        Log.i("AdAppname",app.getName());
        Log.i("AdAppicon",""+app.getIcon());

        holder.nameText.setText(app.getName());

        // Turns the Base64 icon text back into image bytes; BitmapFactory returns null for bytes
        // it cannot decode, which leaves the icon view empty.
        byte[] iconBytes = Base64.decode(app.getEncodedIcon(), Base64.DEFAULT);
        Bitmap iconBitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
        holder.iconImage.setImageBitmap(iconBitmap);

        holder.playStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore(app.getPackageName());
                Log.i("PPPPPPP",""+app.getPackageName());
            }
        });

        holder.itemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system screen with details for this app, whose package is named by a
                // "package:" URI.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + app.getPackageName()));
                context.startActivity(intent);
            }
        });

    }

    /**
     * Appends without checking for duplicates, so adding the same items twice lists them twice.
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
        bindAppRow((AppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateAppRow(parent, viewType);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public DTextView nameText;

        public ImageView iconImage;

        public ImageView playStoreButton;

        public CardView itemCard;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tvAppName);
            this.iconImage = itemView.findViewById(R.id.civAppIcon);
            this.playStoreButton = itemView.findViewById(R.id.playstore);
            this.itemCard = itemView.findViewById(R.id.lyAppItem);
        }
    }
}
