/*
 * Plays a saved video and lets the user share it through a chooser or delete it from storage.
 * onCreate reads the file path and an operation key from the Intent, attaches a media controller
 * and calls playVideo. playVideo plays the file, and loops it, only when the key is "Video". Pause
 * and resume follow the activity lifecycle. Leaving by the back key, by the back view or after a
 * successful delete goes through onBackPressed, which calls adManager.showRandomAd, clears
 * NavigationHistory.historyPaths and then calls slideInFromLeft.
 */
package com.privetix.utilitytools.Activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.history.NavigationHistory;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.io.File;

public class SaveActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.gifShare)
    ImageView gifShare;
    @BindView(R.id.gifDelete)
    ImageView gifDelete;
    @BindView(R.id.videoview)
    VideoView videoview;
    /**
     * Path of the video file from the "VideoPath" extra; playback, sharing and deletion all use
     * it.
     */
    String videoPath;
    MediaController mediaController;
    /**
     * Read from the "operation_key" extra; playVideo does nothing unless it equals "Video".
     */
    String operationKey;
    private InterstitialAdManager adManager;


    public void playVideo() {

        if (operationKey.equals("Video")) {
            videoview.setVisibility(View.VISIBLE);
            videoview.setVideoPath(videoPath);
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }
            });
            videoview.start();
            // Looping comes from this listener: each time playback ends, it starts the same player
            // again.
            videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        adManager.showRandomAd(SaveActivity.this);
        // The static path list in NavigationHistory is emptied each time this screen is left by
        // back.
        NavigationHistory.historyPaths.clear();
        super.onBackPressed();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ButterKnife.bind(this);

        tvTitle.setText("Video");

        adManager = new InterstitialAdManager();

        if (getIntent().getExtras() != null) {
            videoPath = getIntent().getExtras().getString("VideoPath");
            Log.i("Video Path", videoPath);

            operationKey = getIntent().getExtras().getString("operation_key");
            Log.i("Video Path", operationKey);


            Log.e("SaveActivity", "Incoming Video File:" + videoPath);
        }

        mediaController = new MediaController(this);
        // Anchors the controller's playback bar to the video view.
        mediaController.setAnchorView(videoview);

        videoview.setMediaController(mediaController);

        playVideo();


        // This listener is set after ButterKnife.bind, so it replaces the one the binding class
        // put on gifShare. The share logic therefore runs here and not in onViewClicked.
        gifShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                // A content Uri from the app's FileProvider, readable by the app the user picks.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SaveActivity.this, getPackageName() + ".fileprovider", new File(videoPath)));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Video"));
            }
        });

        // Also replaces the bound listener. A dialog asks for confirmation first; only Yes
        // deletes, and No just closes the dialog with the file left in place.
        gifDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AlertDialog.Builder adb = new AlertDialog.Builder(SaveActivity.this, R.style.DeleteAlarmDialogTheme);
                    adb.setTitle(R.string.delete_video_title);
                    adb.setMessage(R.string.delete_dialog_content_video);
                    adb.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            File file = new File(videoPath);
                            // A file that could not be deleted stays, and so does this screen.
                            if (!file.delete()) {
                                Toast.makeText(SaveActivity.this, "Video Not Delete", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            Toast.makeText(SaveActivity.this, "Video Deleted", Toast.LENGTH_SHORT).show();

                            // A successful delete leaves the screen the same way the back key
                            // does.
                            onBackPressed();
                        }
                    });

                    adb.setNegativeButton(R.string.no, null);
                    adb.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces the bound one, so it runs onViewClicked itself.
                onViewClicked(v);
                onBackPressed();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the video view's player when the activity is destroyed.
        videoview.stopPlayback();
    }

    @Override
    protected void onPause() {
        // Pauses the video before the screen goes to the background, so it does not keep playing
        // unseen.
        videoview.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, and continues from
        // the paused position.
        videoview.start();
    }

    /**
     * Only imgBack has a case here. The share and delete views get their own listeners in
     * onCreate, and imgBack's listener there calls this method just for the blink animation.
     */
    @OnClick({R.id.imgBack, R.id.gifShare, R.id.gifDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                break;
        }
    }
}
