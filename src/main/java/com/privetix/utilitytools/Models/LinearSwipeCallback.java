/*
 * Drives swipe gestures on video list rows. ItemTouchHelper calls these hooks, which slide and
 * redraw only the holder's itemLayout, then pass each completed swipe, with its direction and
 * adapter position, to a SwipeListener. Every holder is cast to VideoAdapter.VideoViewHolder, so
 * any other holder type in the same RecyclerView would throw ClassCastException.
 */
package com.privetix.utilitytools.Models;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.LinearLayout;

import com.privetix.utilitytools.Adapter.VideoAdapter;

public class LinearSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private SwipeListener listener;

    public LinearSwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener){
        super(dragDirs, swipeDirs);
        this.listener=listener;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts each drag but moves no data itself.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position comes from getAdapterPosition and can be NO_POSITION (-1) while the row is
        // being removed or a layout is pending.
        listener.onSwipe(viewHolder,direction,viewHolder.getAdapterPosition());

    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null once the gesture is released and no row is selected.
        if (viewHolder != null) {
            final LinearLayout foregroundView = ((VideoAdapter.VideoViewHolder) viewHolder).itemLayout;

            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final LinearLayout foregroundView = ((VideoAdapter.VideoViewHolder) viewHolder).itemLayout;

        // Translating only itemLayout by dX and dY lets any views behind it in the row show
        // through during the swipe.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final LinearLayout foregroundView = ((VideoAdapter.VideoViewHolder) viewHolder).itemLayout;

        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final LinearLayout foregroundView = ((VideoAdapter.VideoViewHolder) viewHolder).itemLayout;

        // Undoes the translation and elevation so the recycled holder is drawn in place again.
        getDefaultUIUtil().clearView(foregroundView);


    }

    public interface  SwipeListener{
        void onSwipe(RecyclerView.ViewHolder viewHolder, int direction,int postion);
    }
}
