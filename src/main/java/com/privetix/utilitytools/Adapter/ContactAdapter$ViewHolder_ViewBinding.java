/*
 * Connects each view field of ContactAdapter.ViewHolder to its view by id when ButterKnife.bind is
 * called on a holder, and clears them again on unbind. findRequiredViewAsType fails with an error
 * naming the field if a view is missing or of the wrong type.
 */
package com.privetix.utilitytools.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DCheckBox;
import com.privetix.utilitytools.widgets.DTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ViewHolder holder;

  public ContactAdapter$ViewHolder_ViewBinding(ContactAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.cvContactImage = Utils.findRequiredViewAsType(view, R.id.cvContactImage, "field 'cvContactImage'", CircleImageView.class);
    holder.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", DTextView.class);
    holder.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", DTextView.class);
    holder.cbContact = Utils.findRequiredViewAsType(view, R.id.cbContact, "field 'cbContact'", DCheckBox.class);
    holder.lyMainContact = Utils.findRequiredViewAsType(view, R.id.lyMainContact, "field 'lyMainContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first call drops the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.cvContactImage = null;
    holder.tvContactName = null;
    holder.tvContactNumber = null;
    holder.cbContact = null;
    holder.lyMainContact = null;
  }
}
