/*
 * Looks up the main screen's tool tiles, torch images and row containers inside a root view,
 * stores them on a MainActivity, and routes taps on each tile to that activity's onViewClicked.
 * The constructor does all binding at once. For each clickable tile it finds the view by resource
 * id, checks that it is a LinearLayout, assigns it to the activity field, keeps a private
 * reference and attaches a debouncing click listener. The other views are only found, type-checked
 * and assigned. unbind may be called once; afterwards the activity's view fields are null and the
 * tiles no longer call back into it.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;

/**
 * Implements Butter Knife's Unbinder so the activity can release these bindings when its views go
 * away; a second unbind throws rather than repeating the work.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object fills; unbind sets it to null, which also marks the
     * binding as released.
     */
    private MainActivity target;

    /**
     * Each clickable tile is also held here, separately from the activity field, so unbind can
     * still reach it and detach its listener after the activity's references are cleared; views
     * that get no listener, such as the torch images and row containers, have no such field.
     */
    private View viewHome;
    private View viewCalculator;
    private View viewShare;
    private View viewSetting;
    private View viewRating;
    private View viewImgToGif;
    private View viewToDoTask;
    private View viewContactExport;
    private View viewWallet;
    private View viewQrScanner;
    private View viewSpeedometer;
    private View viewImgToText;
    private View viewClock;
    private View viewMagnifiy;
    private View viewAlarm;
    private View viewImgToVideo;
    private View viewTourch;

    /**
     * Binds every view in declaration order against source. If an id is absent or has the wrong
     * type, Butter Knife's required lookups throw, and the description string (for example "field
     * 'BLayHome' and method 'onViewClicked'") names the failed binding. Fields assigned before
     * that point stay set, so the activity is left partly bound.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // A scratch reference reused for each clickable tile in turn; it must be copied into the
        // matching private field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.B_layHome, "field 'BLayHome' and method 'onViewClicked'");
        // castView fails with a message naming the field if the view with this id is not a
        // LinearLayout, which keeps the layout and the field type in step.
        target.BLayHome = Utils.castView(view, R.id.B_layHome, "field 'BLayHome'", LinearLayout.class);
        viewHome = view;
        // Butter Knife's DebouncingOnClickListener drops a repeat click that arrives before
        // clicking is re-enabled, so a fast double tap on a tile reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every tile forwards the tapped view itself, so a single handler on the activity
                // serves all tiles and must tell them apart from the view it receives.
                target.onViewClicked(v);
            }
        });
        // The calculator tile and every tile after it repeat the home tile's steps of find, cast,
        // store and listen; only the id, the activity field and the private field change.
        view = Utils.findRequiredView(source, R.id.B_layCalculator, "field 'BLayCalculator' and method 'onViewClicked'");
        target.BLayCalculator = Utils.castView(view, R.id.B_layCalculator, "field 'BLayCalculator'", LinearLayout.class);
        viewCalculator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.B_layShare, "field 'BLayShare' and method 'onViewClicked'");
        target.BLayShare =
                Utils.castView(view, R.id.B_layShare, "field 'BLayShare'", LinearLayout.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.B_laySetting, "field 'BLaySetting' and method 'onViewClicked'");
        target.BLaySetting =
                Utils.castView(view, R.id.B_laySetting, "field 'BLaySetting'", LinearLayout.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The resource id is B_layRating while the activity field is BLayRatting; the description
        // string uses the field's spelling, so lookup errors point at the field.
        view = Utils.findRequiredView(source, R.id.B_layRating, "field 'BLayRatting' and method 'onViewClicked'");
        target.BLayRatting =
                Utils.castView(view, R.id.B_layRating, "field 'BLayRatting'", LinearLayout.class);
        viewRating = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyImgToGif, "field 'lyImgToGif' and method 'onViewClicked'");
        target.lyImgToGif =
                Utils.castView(view, R.id.lyImgToGif, "field 'lyImgToGif'", LinearLayout.class);
        viewImgToGif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyToDoTask, "field 'lyToDoTask' and method 'onViewClicked'");
        target.lyToDoTask =
                Utils.castView(view, R.id.lyToDoTask, "field 'lyToDoTask'", LinearLayout.class);
        viewToDoTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id
                .lyContactExport, "field 'lyContactExport' and method 'onViewClicked'");
        target.lyContactExport =
                Utils.castView(view, R.id.lyContactExport, "field 'lyContactExport'", LinearLayout
                        .class);
        viewContactExport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyWallet, "field 'lyWallet' and method 'onViewClicked'");
        target.lyWallet =
                Utils.castView(view, R.id.lyWallet, "field 'lyWallet'", LinearLayout.class);
        viewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyQrScanner, "field 'lyQrScanner' and method 'onViewClicked'");
        target.lyQrScanner =
                Utils.castView(view, R.id.lyQrScanner, "field 'lyQrScanner'", LinearLayout.class);
        viewQrScanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lySpeedometer, "field 'lySpeedometer' and method 'onViewClicked'");
        target.lySpeedometer = Utils.castView(view, R.id.lySpeedometer, "field 'lySpeedometer'", LinearLayout.class);
        viewSpeedometer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyImgToText, "field 'lyImgToText' and method 'onViewClicked'");
        target.lyImgToText =
                Utils.castView(view, R.id.lyImgToText, "field 'lyImgToText'", LinearLayout.class);
        viewImgToText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyClock, "field 'lyClock' and method 'onViewClicked'");
        target.lyClock =
                Utils.castView(view, R.id.lyClock, "field 'lyClock'", LinearLayout.class);
        viewClock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyMagnifiy, "field 'lyMagnifiy' and method 'onViewClicked'");
        target.lyMagnifiy =
                Utils.castView(view, R.id.lyMagnifiy, "field 'lyMagnifiy'", LinearLayout.class);
        viewMagnifiy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyAlarm, "field 'lyAlarm' and method 'onViewClicked'");
        target.lyAlarm =
                Utils.castView(view, R.id.lyAlarm, "field 'lyAlarm'", LinearLayout.class);
        viewAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyImgToVideo, "field 'lyImgToVideo' and method 'onViewClicked'");
        target.lyImgToVideo =
                Utils.castView(view, R.id.lyImgToVideo, "field 'lyImgToVideo'", LinearLayout.class);
        viewImgToVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The two torch images are only looked up and type-checked as ImageView; they get no
        // listener and no private field, and only lyTourch below is clickable.
        target.imgTourch = Utils.findRequiredViewAsType(source, R.id.imgTourch, "field 'imgTourch'", ImageView.class);
        target.imgTourch2 = Utils.findRequiredViewAsType(source, R.id.imgTourch2, "field 'imgTourch2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lyTourch, "field 'lyTourch' and method 'onViewClicked'");
        target.lyTourch = Utils.castView(view, R.id.lyTourch, "field 'lyTourch'", LinearLayout.class);
        viewTourch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The outer layout and the four row containers are found, cast to LinearLayout and
        // assigned with no listener, so unbind only has to null their fields.
        target.layMain =
                Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'",
                        LinearLayout.class);
        target.lyMainRelative =
                Utils.findRequiredViewAsType(source, R.id.lyMainRelative, "field " +
                                "'lyMainRelative'",
                        LinearLayout.class);
        target.lyMenu =
                Utils.findRequiredViewAsType(source, R.id.lyMenu, "field 'lyMenu'", LinearLayout
                        .class);
        target.lyMainRowOne =
                Utils.findRequiredViewAsType(source, R.id.lyMainRowOne, "field 'lyMainRowOne'",
                        LinearLayout.class);
        target.lyMainRowTwo =
                Utils.findRequiredViewAsType(source, R.id.lyMainRowTwo, "field 'lyMainRowTwo'",
                        LinearLayout.class);
        target.lyMainRowThree =
                Utils.findRequiredViewAsType(source, R.id.lyMainRowThree, "field " +
                                "'lyMainRowThree'",
                        LinearLayout.class);
        target.lyMainRowFour =
                Utils.findRequiredViewAsType(source, R.id.lyMainRowFour, "field 'lyMainRowFour'",
                        LinearLayout.class);
    }

    /**
     * Releases the binding in two stages. First it nulls the activity's fields so the activity no
     * longer reaches the views through them. Then it removes the listener from each stored tile so
     * the tile no longer reaches the activity through the anonymous listener, which captured
     * target.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before any other step so that the guard above rejects every later call.
        this.target = null;

        target.BLayHome = null;
        target.BLayCalculator = null;
        target.BLayShare = null;
        target.BLaySetting = null;
        target.BLayRatting = null;
        target.lyImgToGif = null;
        target.lyToDoTask = null;
        target.lyContactExport = null;
        target.lyWallet = null;
        target.lyQrScanner = null;
        target.lySpeedometer = null;
        target.lyImgToText = null;
        target.lyClock = null;
        target.lyMagnifiy = null;
        target.lyAlarm = null;
        target.lyImgToVideo = null;
        target.imgTourch = null;
        target.imgTourch2 = null;
        target.lyTourch = null;
        target.layMain = null;
        target.lyMainRelative = null;
        target.lyMenu = null;
        target.lyMainRowOne = null;
        target.lyMainRowTwo = null;
        target.lyMainRowThree = null;
        target.lyMainRowFour = null;

        // Setting the listener to null drops the anonymous DebouncingOnClickListener that holds
        // the final target parameter; without this step, a tile view that outlives the activity
        // would keep the activity reachable.
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewCalculator.setOnClickListener(null);
        viewCalculator = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewRating.setOnClickListener(null);
        viewRating = null;
        viewImgToGif.setOnClickListener(null);
        viewImgToGif = null;
        viewToDoTask.setOnClickListener(null);
        viewToDoTask = null;
        viewContactExport.setOnClickListener(null);
        viewContactExport = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewQrScanner.setOnClickListener(null);
        viewQrScanner = null;
        viewSpeedometer.setOnClickListener(null);
        viewSpeedometer = null;
        viewImgToText.setOnClickListener(null);
        viewImgToText = null;
        viewClock.setOnClickListener(null);
        viewClock = null;
        viewMagnifiy.setOnClickListener(null);
        viewMagnifiy = null;
        viewAlarm.setOnClickListener(null);
        viewAlarm = null;
        viewImgToVideo.setOnClickListener(null);
        viewImgToVideo = null;
        // lyTourch is the last clickable view bound and the last detached; the torch images and
        // row containers need no step here because no listener was ever set on them.
        viewTourch.setOnClickListener(null);
        viewTourch = null;
    }
}
