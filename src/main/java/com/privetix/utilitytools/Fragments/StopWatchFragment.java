/*
 * Runs a stopwatch on the main thread. The start button begins a run, and a Handler repost loop
 * recomputes the display on each pass; the same button then pauses. The second button records a
 * lap while running, or clears everything while paused. Time is accumulatedTime (the sum of
 * finished runs) plus elapsedMillis (the current run, measured from startTime), and timerRunnable
 * and the click handler share these fields along with running. onCreateView must run first because
 * it creates the Handler, the lap list and adapter, and binds the views every later call uses.
 */
package com.privetix.utilitytools.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privetix.utilitytools.Baseclass.BaseFragment;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StopWatchFragment extends BaseFragment {

    /**
     * uptimeMillis at the latest start. Uptime does not advance in deep sleep, so time asleep is
     * not counted.
     */
    long startTime;
    long elapsedMillis;
    /**
     * Sum of all runs ended by a pause; reset to 0 only by the reset branch.
     */
    long accumulatedTime;
    Unbinder unbinder;
    Handler handler;
    int hours;
    int minutes;
    int seconds;
    int hundredths;
    @BindView(R.id.tvStopWatch)
    TextView tvStopWatch;
    @BindView(R.id.lstLapList)
    ListView lstLapList;
    @BindView(R.id.btnStart)
    ImageView btnStart;
    @BindView(R.id.btnReset)
    ImageView btnReset;
    @BindView(R.id.tvMillisecond)
    DTextView tvMillisecond;
    public Animation blinkAnimation;
    List<String> laps ;
    ArrayAdapter<String> lapAdapter;
    /**
     * accumulatedTime plus the current run, as of the latest tick; the display is derived from it.
     */
    long totalTime = 0;
    String[] initialLaps = {};
    private ImageView progressCircle;
    private RotateAnimation rotateAnimation;
    /**
     * True from a start until the next pause; it picks what each button does in onViewClicked.
     */
    private boolean running = false;
    /**
     * Set to 0 after a reset and 1 after any start or pause; not read in this class.
     */
    int state = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stop_watch, container, false);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/DS-DIGII.TTF");
        // Binding must precede the setTypeface calls below, because the @BindView fields are null
        // until then.
        unbinder = ButterKnife.bind(this, view);
        tvStopWatch.setTypeface(tf);
        tvMillisecond.setTypeface(tf);
        handler = new Handler();
        progressCircle = (ImageView) view.findViewById(R.id.progressCircle);
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the add and clear
        // calls below would throw UnsupportedOperationException on it.
        laps = new ArrayList<>(Arrays.asList(initialLaps));
        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink_onwebvisit);
        // One full turn about the image centre every 10 seconds, repeated forever; the linear
        // interpolator keeps the speed constant.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // The adapter shares the laps list, so each change to laps must be followed by
        // notifyDataSetChanged.
        lapAdapter = new ArrayAdapter<>(getContext(), R.layout.lap_stopwatch, laps);
        lstLapList.setAdapter(lapAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the repost loop before unbinding, since unbind nulls the TextViews that
        // timerRunnable writes to.
        handler.removeCallbacks(timerRunnable);
        unbinder.unbind();
    }

    @OnClick({R.id.btnStart, R.id.btnReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnStart:
                if (!running) {
                    progressCircle.startAnimation(rotateAnimation);
                    btnStart.setImageResource(R.drawable.ic_pause_watch);
                    btnReset.setImageResource(R.drawable.ic_getlap_watch);
                    // A new start point for each run; earlier runs are already folded into
                    // accumulatedTime, so resuming continues from them.
                    startTime = SystemClock.uptimeMillis();
                    // A zero delay runs the first tick on the main looper's next pass.
                    handler.postDelayed(timerRunnable,0);
                    running = true;
                    state = 1;
                    tvStopWatch.clearAnimation();
                    tvMillisecond.clearAnimation();
                }
                else{
                    btnStart.setImageResource(R.drawable.ic_play_watch);
                    btnReset.setImageResource(R.drawable.ic_reset_watch);
                    // Adds this run's time as of the latest tick. For example, 1500 ms run then a
                    // pause gives accumulatedTime 1500, and a further 2000 ms run shows a total of
                    // 3500.
                    accumulatedTime = accumulatedTime + elapsedMillis;
                    handler.removeCallbacks(timerRunnable);
                    running = false;
                    state = 1;
                    progressCircle.clearAnimation();
                    // Blinking marks the paused state; start and reset both clear it.
                    tvStopWatch.startAnimation(blinkAnimation);
                    tvMillisecond.startAnimation(blinkAnimation);
                }
                break;
            case R.id.btnReset:
                if (running) {
                    // Joins the two displays, so "00:01:05" and ":42" become the lap
                    // "00:01:05:42".
                    laps.add(tvStopWatch.getText().toString() + tvMillisecond.getText().toString());
                    lapAdapter.notifyDataSetChanged();
                }
                else{
                    tvStopWatch.clearAnimation();
                    tvMillisecond.clearAnimation();
                    // Clears every time field so the next start counts from zero; the laps go as
                    // well.
                    elapsedMillis = 0;
                    startTime = 0;
                    accumulatedTime = 0;
                    totalTime = 0;
                    seconds = minutes = hundredths = 0;
                    tvStopWatch.setText("00:00:00");
                    tvMillisecond.setText(":00");
                    laps.clear();
                    lapAdapter.notifyDataSetChanged();
                    running = false;
                    state = 0;
                }
                break;
        }
    }

    /**
     * Turns totalTime into the two displays. For example, 3,723,456 ms gives 3723 seconds, then 62
     * minutes and 1 hour, then 2 minutes and 3 seconds after the modulo steps, and (456)/10 = 45
     * hundredths: "01:02:03" and ":45".
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Must be computed before totalTime, since the pause branch reuses this value.
            elapsedMillis = SystemClock.uptimeMillis() - startTime;
            Log.i("MillisecondTime",""+elapsedMillis);
            totalTime = accumulatedTime + elapsedMillis;
            Log.i("UpdateTime",""+totalTime);
            seconds = (int) (totalTime / 1000);
            Log.i("Seconds",""+seconds);
            minutes = seconds / 60;
            Log.i("Minutes",""+minutes);
            hours = minutes / 60;
            Log.i("Hours",""+hours);
            minutes = minutes % 60;
            seconds = seconds % 60;
            Log.i("SecondsSecond","sec_"+seconds);
            // Hundredths of a second, to fit the two-digit field.
            hundredths = (int) (totalTime % 1000) / 10;
            //Update time and hundredths in respectable textviews
            tvStopWatch.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            tvMillisecond.setText(String.format(":%02d", hundredths));
            // Schedule the next update right away
            handler.postDelayed(this, 0);
        }
    };
}
