/*
 * Drives swipe gestures on alarm list rows. ItemTouchHelper calls these hooks, which move and
 * redraw only the row's foreground card while the rest of the row stays in place, and each
 * finished swipe is handed to a CardSwipeListener. Every holder is cast to
 * AlarmAdapter.AlarmViewHolder, so the helper must be attached to a RecyclerView using that
 * adapter.
 */
package com.privetix.utilitytools.Models;

import android.graphics.Canvas;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.privetix.utilitytools.Adapter.AlarmAdapter;

public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private CardSwipeListener listener;

    public CardSwipeCallback(int dragDirs, int swipeDirs, CardSwipeListener listener){
        super(dragDirs, swipeDirs);
        this.listener=listener;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports each drag as accepted; no adapter data is moved here.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or a layout
        // is pending; the listener receives it unchanged.
        listener.onSwipe(viewHolder, direction, viewHolder.getAdapterPosition());
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder arrives when the gesture ends and nothing is selected.
        if (viewHolder != null) {
            final CardView foregroundView = ((AlarmAdapter.AlarmViewHolder) viewHolder).foregroundCard;

            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final CardView foregroundView = ((AlarmAdapter.AlarmViewHolder) viewHolder).foregroundCard;

        // Only the foreground card is translated by dX and dY, so whatever lies behind it in the
        // row is uncovered as it slides.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final CardView foregroundView = ((AlarmAdapter.AlarmViewHolder)viewHolder).foregroundCard;
       getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final CardView foregroundView = ((AlarmAdapter.AlarmViewHolder)viewHolder).foregroundCard;

        // Resets the card's translation and elevation so a recycled holder is not left offset.
        getDefaultUIUtil().clearView(foregroundView);

    }

    public interface  CardSwipeListener{
        void onSwipe(RecyclerView.ViewHolder viewHolder, int direction, int postion);
    }
}
