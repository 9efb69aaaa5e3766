/*
 * Tests the video list (VideoActivity) and the player it opens (SaveActivity) against real files
 * in Utility/Video on the shadow external storage. setUp creates one empty .mp4 and one .txt,
 * grants storage permissions, and makes AsyncTask work run on the calling thread. openList then
 * only has to idle the main looper before the RecyclerView is read. The tests open a file from the
 * list and delete it in the player, delete one with a left swipe, and drive the player's loop,
 * share and delete.
 */
package com.privetix.utilitytools.Activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video list and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * The one video file; tests check its path in intents and whether it still exists after a
     * delete.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        ScreenTests.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStorageDirectory(), "Utility/Video");
        folder.mkdirs();
        video = new File(folder, "made.mp4");
        video.createNewFile();
        // The text file sits beside the video, so an item count of 1 shows the list leaves out
        // non-video files.
        new File(folder, "notes.txt").createNewFile();
        // Background work runs inline on the calling thread, and only its posts to the main looper
        // remain for openList to run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private RecyclerView openList(VideoActivity activity) {
        // Runs the posted load results so the adapter and the laid-out rows exist before they are
        // read.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void theListShowsTheVideoAndATapPlaysItAndADeleteInThePlayerEmptiesIt() {
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
        VideoActivity activity = controller.get();
        RecyclerView list = openList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("made.mp4", ((TextView) row.findViewById(R.id.videoName)).getText().toString());

        row.findViewById(R.id.layItem).performClick();
        // A tap opens SaveActivity with the file path and the operation key "Video".
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("VideoPath"));
        assertEquals("Video", play.getStringExtra("operation_key"));

        // The list is paused and stopped so that restart and resume below take the same return
        // path as leaving for the player. The reload must then find no files.
        controller.pause().stop();
        SaveActivity player = Robolectric.buildActivity(SaveActivity.class, play).setup().get();
        player.findViewById(R.id.gifDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        controller.restart().resume();
        assertEquals(0, openList(activity).getAdapter().getItemCount());
    }

    @Test
    public void aLeftSwipeDeletesTheFile() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView list = openList(activity);
        View row = list.getChildAt(0);
        // The drag starts at 90% of the row's width, halfway down. Eight moves of 10% each end at
        // 10%: 0.9w − 8 × 0.1w. The up event comes 90 ms after down.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 8; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * row.getWidth() * 0.1f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        // Two seconds of main-looper time let the swipe animation and any delayed removal finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertFalse(video.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        // With the only file gone, the empty-state layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoDataFound).getVisibility());
    }

    @Test
    public void thePlayerLoopsSharesAndDeletesAfterConfirming() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("VideoPath", video.getPath()).putExtra("operation_key", "Video");
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        VideoView player = activity.findViewById(R.id.videoview);
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        // The listener is read from the VideoView and run against a separate MediaPlayer. The
        // shadow needs registered media info of 1000 ms before prepare succeeds on that path.
        // After completion the player is expected to be playing again.
        MediaPlayer.OnCompletionListener loop = shadowOf(player).getOnCompletionListener();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(video.getPath());
        mediaPlayer.prepare();
        loop.onCompletion(mediaPlayer);
        assertTrue(mediaPlayer.isPlaying());

        activity.findViewById(R.id.gifShare).performClick();
        // The share button starts a chooser, so the actual share intent is inside EXTRA_INTENT;
        // its stream must be a content URI with a video type.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        activity.findViewById(R.id.gifDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video.exists());
        assertTrue(activity.isFinishing());
    }
}
