/*
 * Drives the stopwatch on the clock screen of UtilityActivity through start, lap, pause and reset,
 * checking the time text, the millisecond text and the lap list after each click. Time is moved
 * forward by hand with ShadowSystemClock, and the main looper is stepped one task at a time while
 * the stopwatch runs. ScreenTests.reset runs first, so that ButterKnife's click debouncing left
 * over from an earlier test does not swallow these clicks.
 */
package com.privetix.utilitytools.Fragments;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.utilitytools.Activitys.UtilityActivity;
import com.privetix.utilitytools.R;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stopwatch tab of the clock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StopWatchFragmentTest {

    @Before
    public void resetClicks() {
        ScreenTests.reset();
    }

    @Test
    public void runsRecordsALapPausesAndResets() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK);
        UtilityActivity clock = Robolectric.buildActivity(UtilityActivity.class).setup().get();
        View start = clock.findViewById(R.id.btnStart);
        View lapOrReset = clock.findViewById(R.id.btnReset);
        TextView time = clock.findViewById(R.id.tvStopWatch);
        TextView millis = clock.findViewById(R.id.tvMillisecond);
        ListView laps = clock.findViewById(R.id.lstLapList);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // The tick posts itself again at once, so while the stopwatch runs the looper never goes
        // idle: it is stepped task by task instead, through the ticks, screen frames and the
        // clicks' debounce resets.
        start.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        // Runs at most 20 tasks and stops as soon as the text leaves 00:00:00. After 1.5 s the
        // whole-second view should read 00:00:01, so the half second can only show in the
        // millisecond view.
        for (int i = 0; i < 20 && time.getText().toString().equals("00:00:00"); i++) {
            looper.runOneTask();
        }
        assertEquals("00:00:01", time.getText().toString());

        // The lap is expected to be the HH:MM:SS text joined to the millisecond text. While the
        // stopwatch runs, a click on btnReset adds a lap instead of resetting.
        String shown = time.getText().toString() + millis.getText();
        lapOrReset.performClick();
        assertEquals(1, laps.getAdapter().getCount());
        assertEquals(shown, laps.getAdapter().getItem(0));
        steps(looper);

        // This second click on btnStart pauses the stopwatch. Although 5 s more pass on the clock,
        // the first eight characters, the HH:MM:SS part of the lap, must stay the same.
        start.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        steps(looper);
        assertEquals(shown.substring(0, 8), time.getText().toString());

        // Once the stopwatch is paused, the same button resets: the time goes back to 00:00:00,
        // the millis to :00 and the list is emptied. idle() can be used here because no tick is
        // reposting any more.
        lapOrReset.performClick();
        looper.idle();
        assertEquals("00:00:00", time.getText().toString());
        assertEquals(":00", millis.getText().toString());
        assertEquals(0, laps.getAdapter().getCount());
    }

    /**
     * A fixed count of ten tasks is run, because while a tick keeps reposting, the stepping cannot
     * wait for an empty queue.
     */
    private static void steps(ShadowLooper looper) {
        for (int i = 0; i < 10; i++) {
            looper.runOneTask();
        }
    }
}
