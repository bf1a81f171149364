/*
 * Marks a row as pressed after a touch. If the recycler view's press state is still 0, it moves it
 * to 1, finds the child under touchX and touchY, marks it pressed and refreshes the drawable
 * state. If the selector's current drawable is a transition, it starts over the long press timeout
 * for long-clickable views and is reset otherwise. The selector's hotspot is then moved to the
 * touch point. The caller must set touchX and touchY before the runnable runs.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.ConstructorMarker2;

/**
 * Marks the child under the touch point as pressed and starts the long press transition of the selector.
 *
 */
public final class LongPressCheckRunnable implements Runnable {
    /**
     * HwRecyclerView recyclerView.
     */
    final HwRecyclerView recyclerView;

    /**
     * coordinate X of touch event.
     */
    float touchX;

    /**
     * coordinate Y of touch event.
     */
    float touchY;

    private LongPressCheckRunnable(HwRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Constructor LongPressCheckRunnable.
     *
     * @param recyclerView HwRecyclerView object.
     * @param marker unused constructor marker.
     */
    public LongPressCheckRunnable(HwRecyclerView recyclerView, ConstructorMarker2 marker) {
        this(recyclerView);
    }

    @Override
    public void run() {
        // Only a press state of 0 is acted on; any other state goes straight to the long press
        // state update.
        if (HwRecyclerView.getPressState(recyclerView) == 0) {
            HwRecyclerView.setPressState(recyclerView, 1);
            View child = recyclerView.findChildViewUnder(touchX, touchY);
            if (child != null) {
                recyclerView.setPressedView(child);
                recyclerView.refreshDrawableState();
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                final boolean longClickable = recyclerView.isLongClickable();
                Drawable background = HwRecyclerView.getSelector(recyclerView) != null ?
                        HwRecyclerView.getSelector(recyclerView).getCurrent() : null;
                if (background != null && background instanceof TransitionDrawable) {
                    if (longClickable) {
                        ((TransitionDrawable) background).startTransition(longPressTimeout);
                    } else {
                        ((TransitionDrawable) background).resetTransition();
                    }
                }
                if (HwRecyclerView.getSelector(recyclerView) != null) {
                    HwRecyclerView.getSelector(recyclerView).setHotspot(touchX, touchY);
                }
                // Without long click support the press state moves on to 2 here.
                if (!longClickable) {
                    HwRecyclerView.setPressState(recyclerView, 2);
                }
            }
        }
        // The long press state becomes 2 on every run, even when no child was found under the
        // touch point.
        HwRecyclerView.setLongPressState(recyclerView, 2);
    }
}
