/*
 * Shows contacts in a list with a photo, name, number and checkbox, where tapping either the row
 * or the checkbox flips that contact's selected flag. getView builds a new row on every call,
 * binds its views through the ButterKnife ViewHolder, loads the photo with Glide and attaches both
 * listeners. Each toggle moves the static selectedCount by one and redraws the list so that
 * checkboxes follow the flags. context and contacts must be set before the list asks for rows.
 */
package com.privetix.utilitytools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privetix.utilitytools.Activitys.model.ContactItem;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DCheckBox;
import com.privetix.utilitytools.widgets.DTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
    Context context;
    List<ContactItem> contacts;
    /**
     * Static, so it is shared by every ContactAdapter and outlives any one adapter. The row and
     * checkbox click listeners change it.
     */
    public static int selectedCount = 0;

    LayoutInflater inflater;

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not tied to contacts and change when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater= LayoutInflater.from(this.context);
        View rowView = inflater.inflate(R.layout.item_contact_list, null, false);
        final ContactItem contact = contacts.get(position);

        final ViewHolder holder = new ViewHolder(rowView);

        // Bind contact
        holder.tvContactName.setText(contact.getName());
        holder.tvContactNumber.setText(contact.getNumber());

        Glide.with(context)
                .load(contact.getPhoto())
                .placeholder(R.drawable.phone_book)
                .into(holder.cvContactImage);

        // The checkbox state is taken from the contact's flag on each getView, so a redraw resets
        // it to match.
        holder.cbContact.setChecked(contact.isSelected());

        holder.lyMainContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // selectedCount moves by one per tap, so it equals the number of selected contacts
                // only if it started in step with the flags.
                if (contact.isSelected()) {
                    contact.setSelected(false);
                    selectedCount--;
                } else {
                    contact.setSelected(true);
                    selectedCount++;
                }

                notifyDataSetChanged();
            }
        });

        // Flips the same selected flag and selectedCount as the row click and redraws the list.
        holder.cbContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (contact.isSelected()) {
                    contact.setSelected(false);
                    selectedCount--;
                } else {
                    contact.setSelected(true);
                    selectedCount++;
                }
                notifyDataSetChanged();
            }
        });

        return rowView;
    }

    /**
     * Fields are left package-private because ButterKnife.bind assigns them directly from the
     * matching binding class.
     */
    class ViewHolder {
        @BindView(R.id.cvContactImage)CircleImageView cvContactImage;
        @BindView(R.id.tvContactName) DTextView tvContactName;
        @BindView(R.id.tvContactNumber) DTextView tvContactNumber;
        @BindView(R.id.cbContact) DCheckBox cbContact;
        @BindView(R.id.lyMainContact) LinearLayout lyMainContact;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
