package com.privetix.utilitytools.Activitys.selection;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows picked in a list's selection mode. Nothing turns that mode on, so a tap is never
 * taken here and the selection stays empty.
 */
public class SelectionTracker {
    private final List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Returns true when the tap was taken by the selection mode, false when the row should act on
     * it itself.
     */
    public boolean handleTap(SelectableViewHolder holder) {
        return false;
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }
}
