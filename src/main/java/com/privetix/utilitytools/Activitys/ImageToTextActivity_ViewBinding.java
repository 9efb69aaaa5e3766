/*
 * Connects ImageToTextActivity's view fields to the views found in a source view and routes clicks
 * on eight of them to the activity's onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and assigns it on the target. Clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind nulls every target field and
 * listener and works once; a second call throws IllegalStateException.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.github.clans.fab.FloatingActionButton;

public class ImageToTextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null as the sign that the bindings are already
   * cleared.
   */
  private ImageToTextActivity target;

  /**
   * These view fields hold the clickable views so unbind can still reach them after the target's
   * own fields have been set to null.
   */
  private View viewImgBack;

  private View viewImgTxtImage;

  private View viewImgPlusData;

  private View viewFbSavePDF;

  private View viewFbSaveDOC;

  private View viewFbSaveText;

  private View viewFbShare;

  private View viewFbCopy;

  /**
   * source must contain every id looked up below; one missing or wrongly typed view stops the
   * constructor with an exception.
   */
  public ImageToTextActivity_ViewBinding(final ImageToTextActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView raises an error quoting this description when the id is absent, so the
    // field is never left null.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the view found is a LinearLayout, matching the declared type of
    // imgBack.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    viewImgBack = view;
    // Every listener forwards to the same onViewClicked, which switches on v.getId(), so a new
    // button needs both a binding here and a case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTxtImage, "field 'imgTxtImage' and method 'onViewClicked'");
    target.imgTxtImage = Utils.castView(view, R.id.imgTxtImage, "field 'imgTxtImage'", ImageView.class);
    viewImgTxtImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference here.
    target.tvImgText = Utils.findRequiredViewAsType(source, R.id.tvImgText, "field 'tvImgText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPlusData, "field 'imgPlusData' and method 'onViewClicked'");
    target.imgPlusData = Utils.castView(view, R.id.imgPlusData, "field 'imgPlusData'", LinearLayout.class);
    viewImgPlusData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgOption = Utils.findRequiredViewAsType(source, R.id.imgOption, "field 'imgOption'", ImageView.class);
    target.lyImgtoTExtMain = Utils.findRequiredViewAsType(source, R.id.lyImgtoTExtMain, "field 'lyImgtoTExtMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fbSavePDF, "field 'fbSavePDF' and method 'onViewClicked'");
    target.fbSavePDF = Utils.castView(view, R.id.fbSavePDF, "field 'fbSavePDF'", FloatingActionButton.class);
    viewFbSavePDF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbSaveDOC, "field 'fbSaveDOC' and method 'onViewClicked'");
    target.fbSaveDOC = Utils.castView(view, R.id.fbSaveDOC, "field 'fbSaveDOC'", FloatingActionButton.class);
    viewFbSaveDOC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbSaveText, "field 'fbSaveText' and method 'onViewClicked'");
    target.fbSaveText = Utils.castView(view, R.id.fbSaveText, "field 'fbSaveText'", FloatingActionButton.class);
    viewFbSaveText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbShare, "field 'fbShare' and method 'onViewClicked'");
    target.fbShare = Utils.castView(view, R.id.fbShare, "field 'fbShare'", FloatingActionButton.class);
    viewFbShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbCopy, "field 'fbCopy' and method 'onViewClicked'");
    target.fbCopy = Utils.castView(view, R.id.fbCopy, "field 'fbCopy'", FloatingActionButton.class);
    viewFbCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageToTextActivity target = this.target;
    // This guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets a NullPointerException.
    target.tvTitle = null;
    target.imgBack = null;
    target.imgTxtImage = null;
    target.tvImgText = null;
    target.imgPlusData = null;
    target.imgOption = null;
    target.lyImgtoTExtMain = null;
    target.fbSavePDF = null;
    target.fbSaveDOC = null;
    target.fbSaveText = null;
    target.fbShare = null;
    target.fbCopy = null;

    // Listeners are removed through the stored references, because the matching target fields were
    // nulled just above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgTxtImage.setOnClickListener(null);
    viewImgTxtImage = null;
    viewImgPlusData.setOnClickListener(null);
    viewImgPlusData = null;
    viewFbSavePDF.setOnClickListener(null);
    viewFbSavePDF = null;
    viewFbSaveDOC.setOnClickListener(null);
    viewFbSaveDOC = null;
    viewFbSaveText.setOnClickListener(null);
    viewFbSaveText = null;
    viewFbShare.setOnClickListener(null);
    viewFbShare = null;
    viewFbCopy.setOnClickListener(null);
    viewFbCopy = null;
  }
}
