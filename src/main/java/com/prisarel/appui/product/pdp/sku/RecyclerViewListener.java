/*
 * Item touch listener that turns gestures on a RecyclerView into row callbacks. Events the list
 * offers through onInterceptTouchEvent reach a GestureDetector. A finished single tap calls
 * onClick and a long press calls onLongClick, each with the row under the touch and its adapter
 * position.
 */
package com.prisarel.appui.product.pdp.sku;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on a list's rows, with the row view and its adapter position.
 * Touches never stop at this listener: the rows still get them.
 */
public class RecyclerViewListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public RecyclerViewListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true on the up event of
                // a tap, which is what triggers onClick below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is looked up at the long press point. A press on empty space between
                // rows finds no child and reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because && stops early, the detector gets an event only when a row lies under it and a
        // listener is set. Touches on empty space never reach it.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row that is
            // being removed, and that value is passed on unchanged.
            clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false keeps the list from taking over the touch stream, so onTouchEvent below
        // is never called for these gestures.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
