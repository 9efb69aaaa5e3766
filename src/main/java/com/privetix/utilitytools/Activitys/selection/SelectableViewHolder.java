package com.privetix.utilitytools.Activitys.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row that can take part in a selection. The row hands its taps to the tracker through
 * SelectionTracker.handleTap.
 */
public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {

    public SelectableViewHolder(View itemView, SelectionTracker tracker) {
        super(itemView);
    }
}
