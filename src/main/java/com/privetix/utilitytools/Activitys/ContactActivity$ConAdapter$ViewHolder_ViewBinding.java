/*
 * Fills and clears the five row views of one contact list item for
 * ContactActivity.ConAdapter.ViewHolder. The constructor finds each view by id inside the inflated
 * row and casts it, and unbind nulls the same fields. ViewHolder's ButterKnife.bind call is what
 * runs this constructor.
 */
package com.privetix.utilitytools.Activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DCheckBox;
import com.privetix.utilitytools.widgets.DTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactActivity$ConAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactActivity.ConAdapter.ViewHolder target;

  public ContactActivity$ConAdapter$ViewHolder_ViewBinding(ContactActivity.ConAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // class, so item_contact_list must hold all five ids.
    target.cvContactImage = Utils.findRequiredViewAsType(source, R.id.cvContactImage, "field 'cvContactImage'", CircleImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", DTextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", DTextView.class);
    target.cbContact = Utils.findRequiredViewAsType(source, R.id.cbContact, "field 'cbContact'", DCheckBox.class);
    target.lyMainContact = Utils.findRequiredViewAsType(source, R.id.lyMainContact, "field 'lyMainContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactActivity.ConAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, a second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContactImage = null;
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.cbContact = null;
    target.lyMainContact = null;
  }
}
