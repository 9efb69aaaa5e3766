/*
 * Connects FullTaskActivity's eight fields to views in its layout. It also sends clicks on the
 * back, save, delete, speech-to-text and text-to-speech buttons to onViewClicked(View). Each
 * clickable view is looked up, cast, assigned and kept in its own field so that unbind can later
 * remove its listener. lyFullTaskMain and the text views are only assigned. unbind nulls every
 * field, detaches all five listeners and throws if the binding has already been cleared.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.github.clans.fab.FloatingActionButton;

public class FullTaskActivity_ViewBinding implements Unbinder {
    private FullTaskActivity target;

    /**
     * There is one saved view for each of the five listeners, and unbind detaches them one by one.
     */
    private View imgBackView;
    private View saveTaskView;
    private View deleteTaskView;
    private View speechToTextView;
    private View textToSpeechView;

    public FullTaskActivity_ViewBinding(final FullTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
        // missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
        imgBackView = view;
        // The debouncing listener passes the tapped view on, so the switch in onViewClicked tells
        // the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTask = Utils.findRequiredViewAsType(source, R.id.etTask, "field 'etTask'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fbSaveTask, "field 'fbSaveTask' and method 'onViewClicked'");
        target.fbSaveTask = Utils.castView(view, R.id.fbSaveTask, "field 'fbSaveTask'", FloatingActionButton.class);
        saveTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbDeleteTask, "field 'fbDeleteTask' and method 'onViewClicked'");
        target.fbDeleteTask = Utils.castView(view, R.id.fbDeleteTask, "field 'fbDeleteTask'", FloatingActionButton.class);
        deleteTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a field is assigned here, because no click handler is bound to this layout.
        target.lyFullTaskMain = Utils.findRequiredViewAsType(source, R.id.lyFullTaskMain, "field 'lyFullTaskMain'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fbSpeachtoText, "field 'fbSpeachtoText' and method 'onViewClicked'");
        target.fbSpeachtoText = Utils.castView(view, R.id.fbSpeachtoText, "field 'fbSpeachtoText'", FloatingActionButton.class);
        speechToTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbTexttoSpaech, "field 'fbTexttoSpaech' and method 'onViewClicked'");
        target.fbTexttoSpaech = Utils.castView(view, R.id.fbTexttoSpaech, "field 'fbTexttoSpaech'", FloatingActionButton.class);
        textToSpeechView = view;
        // This is the only entry point for speech output. The target creates a new engine on each
        // of these taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FullTaskActivity target = this.target;
        // target is cleared before any field is touched, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.etTask = null;
        target.fbSaveTask = null;
        target.fbDeleteTask = null;
        target.lyFullTaskMain = null;
        target.fbSpeachtoText = null;
        target.fbTexttoSpaech = null;

        // Listeners are removed from the saved views because the target's button fields were
        // already set to null above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        saveTaskView.setOnClickListener(null);
        saveTaskView = null;
        deleteTaskView.setOnClickListener(null);
        deleteTaskView = null;
        speechToTextView.setOnClickListener(null);
        speechToTextView = null;
        textToSpeechView.setOnClickListener(null);
        textToSpeechView = null;
    }
}
