/*
 * Connects a ReminderAddActivity to the views inside a given root view. The constructor looks up
 * each required view by its resource id, casts it to the expected widget type and stores it in the
 * matching activity field. Three of those views also get click listeners that forward to the
 * activity's onViewClicked. unbind reverses this by clearing every stored field and listener, and
 * it may run only once per binding, since a second call throws. The binding must exist before the
 * activity uses any of these fields, and the fields are null again after unbind.
 */
package com.privetix.utilitytools.Activitys;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DEditText;
import com.privetix.utilitytools.widgets.DTextView;

public class ReminderAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in. unbind sets this to null, which is how a repeated unbind call is
     * detected.
     */
    private ReminderAddActivity target;

    /**
     * The back, delete and submit views are kept here, apart from the activity's fields, so unbind
     * can still detach their click listeners after those fields have been nulled.
     */
    private View imgBackView;

    private View imgDeleteView;

    private View imgSubmitView;

    public ReminderAddActivity_ViewBinding(final ReminderAddActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the id is absent under source. The quoted text names both the
        // field and the method, so the failure message points to what needed the view.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        // castView rejects a view that is not a LinearLayout, so the layout and this type must
        // agree.
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
        imgBackView = view;
        // The debouncing listener drops taps that arrive in quick succession after the first, so
        // one press reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three clickable views share this one handler, so the activity has to tell
                // them apart from the view it receives.
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast used above, for views that need
        // no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
        view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSubmit, "field 'imgSubmit' and method 'onViewClicked'");
        target.imgSubmit = Utils.castView(view, R.id.imgSubmit, "field 'imgSubmit'", ImageView.class);
        imgSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views get no click handling. Each is only looked up, type-checked and
        // stored. A missing or mistyped view aborts construction and leaves the fields above it
        // already set.
        target.starred1 = Utils.findRequiredViewAsType(source, R.id.starred1, "field 'starred1'", FloatingActionButton.class);
        target.starred2 = Utils.findRequiredViewAsType(source, R.id.starred2, "field 'starred2'", FloatingActionButton.class);
        target.reminderTitle = Utils.findRequiredViewAsType(source, R.id.reminder_title, "field 'reminderTitle'", DEditText.class);
        target.addReminderLayoutTop = Utils.findRequiredViewAsType(source, R.id.add_reminder_layout_top, "field 'addReminderLayoutTop'", LinearLayout.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", DTextView.class);
        target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", ImageView.class);
        target.setDate = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'setDate'", DTextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.set_date, "field 'dateText'", DTextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RelativeLayout.class);
        target.timeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'timeIcon'", ImageView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", DTextView.class);
        target.setTime = Utils.findRequiredViewAsType(source, R.id.set_time, "field 'setTime'", DTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RelativeLayout.class);
        target.repeatIcon = Utils.findRequiredViewAsType(source, R.id.repeat_icon, "field 'repeatIcon'", ImageView.class);
        target.repeatText = Utils.findRequiredViewAsType(source, R.id.repeat_text, "field 'repeatText'", DTextView.class);
        target.setRepeat = Utils.findRequiredViewAsType(source, R.id.set_repeat, "field 'setRepeat'", DTextView.class);
        target.repeatLl = Utils.findRequiredViewAsType(source, R.id.repeat_ll, "field 'repeatLl'", LinearLayout.class);
        target.repeatSwitch = Utils.findRequiredViewAsType(source, R.id.repeat_switch, "field 'repeatSwitch'", Switch.class);
        target.repeat = Utils.findRequiredViewAsType(source, R.id.repeat, "field 'repeat'", RelativeLayout.class);
        target.repeatNoIcon = Utils.findRequiredViewAsType(source, R.id.repeat_no_icon, "field 'repeatNoIcon'", ImageView.class);
        target.repeatNoText = Utils.findRequiredViewAsType(source, R.id.repeat_no_text, "field 'repeatNoText'", DTextView.class);
        target.setRepeatNo = Utils.findRequiredViewAsType(source, R.id.set_repeat_no, "field 'setRepeatNo'", DTextView.class);
        target.RepeatNo = Utils.findRequiredViewAsType(source, R.id.RepeatNo, "field 'RepeatNo'", RelativeLayout.class);
        target.repeatTypeIcon = Utils.findRequiredViewAsType(source, R.id.repeat_type, "field 'repeatTypeIcon'", ImageView.class);
        target.repeatTypeText = Utils.findRequiredViewAsType(source, R.id.repeat_type_text, "field 'repeatTypeText'", DTextView.class);
        target.setRepeatType = Utils.findRequiredViewAsType(source, R.id.set_repeat_type, "field 'setRepeatType'", DTextView.class);
        target.RepeatType = Utils.findRequiredViewAsType(source, R.id.RepeatType, "field 'RepeatType'", RelativeLayout.class);
        target.lyAddReminderMain = Utils.findRequiredViewAsType(source, R.id.lyAddReminderMain, "field 'lyAddReminderMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReminderAddActivity target = this.target;
        // A second call finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops referring to the activity even while
        // the clearing below runs.
        this.target = null;

        // Nulling every field drops the activity's references to views of a layout that is being
        // released, so later access fails visibly instead of touching stale views.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgDelete = null;
        target.imgSubmit = null;
        target.starred1 = null;
        target.starred2 = null;
        target.reminderTitle = null;
        target.addReminderLayoutTop = null;
        target.details = null;
        target.dateIcon = null;
        target.setDate = null;
        target.dateText = null;
        target.date = null;
        target.timeIcon = null;
        target.timeText = null;
        target.setTime = null;
        target.time = null;
        target.repeatIcon = null;
        target.repeatText = null;
        target.setRepeat = null;
        target.repeatLl = null;
        target.repeatSwitch = null;
        target.repeat = null;
        target.repeatNoIcon = null;
        target.repeatNoText = null;
        target.setRepeatNo = null;
        target.RepeatNo = null;
        target.repeatTypeIcon = null;
        target.repeatTypeText = null;
        target.setRepeatType = null;
        target.RepeatType = null;
        target.lyAddReminderMain = null;

        // Each anonymous listener captures the activity. If a listener were left in place, its
        // view would keep the activity reachable and could still call onViewClicked after unbind.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
        imgSubmitView.setOnClickListener(null);
        imgSubmitView = null;
    }
}
