/*
 * Binds SettingActivity's views: the constructor finds each required view in the given root, casts
 * it to the field type and assigns it to the activity, and attaches debouncing click listeners to
 * five of them. The four menu rows forward the tapped view to onViewClicked(View), while imgBack
 * calls the no-argument onViewClicked(), so both overloads must exist on the activity. unbind()
 * reverses all of this once; a second call throws.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null serves as the already-unbound marker.
   */
  private SettingActivity target;

  /**
   * Each of these fields remembers a view that received a listener, so unbind() can remove exactly
   * those listeners.
   */
  private View lyPrivacyPolicyView;

  private View lyAboutUsView;

  private View lyFeedbackView;

  private View lyContactUsView;

  private View imgBackView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if it is
    // not a LinearLayout; the description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.lyPrivacyPolicy, "field 'lyPrivacyPolicy' and method 'onViewClicked'");
    target.lyPrivacyPolicy = Utils.castView(view, R.id.lyPrivacyPolicy, "field 'lyPrivacyPolicy'", LinearLayout.class);
    lyPrivacyPolicyView = view;
    // Debounced so that a fast double tap on a row opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyAboutUs, "field 'lyAboutUs' and method 'onViewClicked'");
    target.lyAboutUs = Utils.castView(view, R.id.lyAboutUs, "field 'lyAboutUs'", LinearLayout.class);
    lyAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyFeedback, "field 'lyFeedback' and method 'onViewClicked'");
    target.lyFeedback = Utils.castView(view, R.id.lyFeedback, "field 'lyFeedback'", LinearLayout.class);
    lyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyContactUs, "field 'lyContactUs' and method 'onViewClicked'");
    target.lyContactUs = Utils.castView(view, R.id.lyContactUs, "field 'lyContactUs'", LinearLayout.class);
    lyContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the rows, the back view ignores v and calls the overload that plays
        // blinkAnimation and goes back.
        target.onViewClicked();
      }
    });
    // These three views carry no listener, so only their fields are assigned here and later
    // nulled.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    target.imgPlusData = Utils.findRequiredViewAsType(source, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
    target.tvAppVirsion = Utils.findRequiredViewAsType(source, R.id.tvAppVirsion, "field 'tvAppVirsion'", DTextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second unbind() because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyPrivacyPolicy = null;
    target.lyAboutUs = null;
    target.lyFeedback = null;
    target.lyContactUs = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgPlusData = null;
    target.tvAppVirsion = null;

    // Detaching the listeners matters because each one holds target; otherwise the views would
    // keep the activity reachable.
    lyPrivacyPolicyView.setOnClickListener(null);
    lyPrivacyPolicyView = null;
    lyAboutUsView.setOnClickListener(null);
    lyAboutUsView = null;
    lyFeedbackView.setOnClickListener(null);
    lyFeedbackView = null;
    lyContactUsView.setOnClickListener(null);
    lyContactUsView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
