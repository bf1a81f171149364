/*
 * Starts a drag from a long press. When long presses are allowed, it finds the child under the
 * press and checks the callback for a drag flag. It goes on only if the press came from the
 * pointer that ItemTouchListener recorded on ACTION_DOWN. It then moves the touch origin to the
 * press point, zeroes the offsets, turns off overscroll and physical fling, and selects the holder
 * with state 2. ItemTouchListener turns both back on at ACTION_UP or ACTION_CANCEL.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

/**
 * GestureListener 重写手势的方法
 */

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * When false, every long press is ignored.
     */
    public boolean longPressEnabled = true;

    public final HnItemTouchHelper helper;

    public GestureListener(HnItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Returns true for every down event, reporting it to the detector as handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        if (this.longPressEnabled) {
            View view = this.helper.findChildView(event);
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = this.helper.recyclerView.getChildViewHolder(view);
                if (viewHolder != null) {
                    if (!this.helper.callback.hasDragFlag(this.helper.recyclerView, viewHolder)) {
                        return;
                    }

                    int pointerId = event.getPointerId(0);
                    if (pointerId == this.helper.activePointerId) {
                        int pointerIndex = event.findPointerIndex(this.helper.activePointerId);
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // Resetting the origin here makes later drag offsets measure from where
                        // the press was held, not from where the finger first landed.
                        this.helper.initialTouchX = x;
                        this.helper.initialTouchY = y;
                        this.helper.dy = 0.0F;
                        this.helper.dx = 0.0F;
                        HnLogger.debug("ItemTouchHelper", "onlong press: x:" + this.helper.initialTouchX + ",y:" + this.helper.initialTouchY);
                        // Without long-press drag enabled in the callback, the origin is still
                        // reset but nothing is selected.
                        if (this.helper.callback.isLongPressDragEnabled()) {
                            if (HnItemTouchHelper.isOverScrollEnabled(this.helper)) {
                                this.helper.recyclerView.enableOverScroll(false);
                            }

                            if (HnItemTouchHelper.isPhysicalFlingEnabled(this.helper)) {
                                this.helper.recyclerView.enablePhysicalFling(false);
                            }

                            this.helper.select(viewHolder, 2);
                        }

                    }
                }
            }
        }
    }
}
