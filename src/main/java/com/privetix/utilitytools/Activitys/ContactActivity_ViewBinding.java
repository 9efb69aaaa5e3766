/*
 * Connects ContactActivity's annotated fields to the views of its layout and sends clicks on the
 * back, export, share and select-all views to onViewClicked. The constructor finds each view and
 * keeps the four clickable ones, so that unbind can remove their listeners. unbind then clears
 * both the activity's fields and those references. ButterKnife.bind(this) in onCreate runs the
 * constructor, so it has to come after setContentView, or the ids cannot be found.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DCheckBox;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View imgBackView;

  private View selectAllView;

  private View exportView;

  private View shareView;

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws with the quoted description if the id is missing; castView then
    // checks the class.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", LinearLayout.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a further click that comes before the next frame, so a
    // double tap does not start two exports or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Con_layExport, "field 'ConLayExport' and method 'onViewClicked'");
    target.ConLayExport = Utils.castView(view, R.id.Con_layExport, "field 'ConLayExport'", LinearLayout.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Con_layShare, "field 'ConLayShare' and method 'onViewClicked'");
    target.ConLayShare = Utils.castView(view, R.id.Con_layShare, "field 'ConLayShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ContactList = Utils.findRequiredViewAsType(source, R.id.ContactList, "field 'ContactList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'", DCheckBox.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lySelectAll = Utils.findRequiredViewAsType(source, R.id.lySelectAll, "field 'lySelectAll'", LinearLayout.class);
    target.lyContactMain = Utils.findRequiredViewAsType(source, R.id.lyContactMain, "field 'lyContactMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // unbind may run only once; this check, together with the null assignment below, makes a
    // second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.ConLayExport = null;
    target.ConLayShare = null;
    target.ContactList = null;
    target.cbSelectAll = null;
    target.lySelectAll = null;
    target.lyContactMain = null;

    // Listeners are removed from the saved views, not through target's fields, because those
    // fields were just set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
