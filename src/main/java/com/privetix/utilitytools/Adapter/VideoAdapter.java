/*
 * Lists video files in a RecyclerView, showing each file's full path, its file name and a small
 * thumbnail taken from the video. Tapping a row opens SaveActivity with the path and a "Video"
 * operation key, then runs the host activity's slide-in transition. The constructor's context also
 * serves as the BaseActivity that runs that transition, so it must be one.
 */
package com.privetix.utilitytools.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.utilitytools.Activitys.SaveActivity;
import com.privetix.utilitytools.Activitys.model.GifFile;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.util.ArrayList;

public class VideoAdapter  extends RecyclerView.Adapter {
View lastInflatedView;
    BaseActivity activity;
    private Context context;
    private ArrayList<GifFile> videos;

    public VideoAdapter(Context c, ArrayList<GifFile> videos) {
        this.context = c;
        this.videos = videos;
        // Throws ClassCastException unless the context is a BaseActivity.
        activity = (BaseActivity) c;
    }

    public VideoViewHolder inflateVideoRow(ViewGroup parent, int viewType) {
        lastInflatedView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.video_view, parent, false);

        return new VideoViewHolder(lastInflatedView);
    }

    public void bindVideoRow(VideoViewHolder holder, int position) {

        final GifFile video = videos.get(position);
        Log.i("File Path",""+video);
        final String path = video.getPath();
        holder.titleText.setText(path);

        // Keeps the text after the last slash, so "/sdcard/Movies/clip.mp4" gives "clip.mp4". A
        // path with no slash gives lastIndexOf -1, so the substring starts at 0 and returns the
        // whole path.
        String name = path.substring(path.lastIndexOf("/")+1);
        holder.nameText.setText(name);

        // Extracts a frame from the file on every bind, on the thread that binds the row; a file
        // that yields no frame gives null and an empty preview.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        holder.previewImage.setImageBitmap(thumb);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SaveActivity.class);
                intent.putExtra("VideoPath", path);
                intent.putExtra("operation_key", "Video");
                // If SaveActivity is already in the task, the activities above it are closed so
                // that it comes to the top instead of another copy being added to the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                activity.slideInFromRight();
            }
        });
    }

    public boolean hasVideos() {
        return videos.size() > 0;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public DTextView titleText;

        public DTextView nameText;

        public ImageView previewImage;

        public LinearLayout itemLayout;

        public RelativeLayout backgroundView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            this.titleText = itemView.findViewById(R.id.videoTitle);
            this.nameText = itemView.findViewById(R.id.videoName);
            this.previewImage = itemView.findViewById(R.id.ivVideoPreview);
            this.itemLayout = itemView.findViewById(R.id.layItem);
            this.backgroundView = itemView.findViewById(R.id.view_background);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoRow((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateVideoRow(parent, viewType);
    }
}
