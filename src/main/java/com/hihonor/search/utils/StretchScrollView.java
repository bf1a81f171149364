/*
 * Turns off over-scroll and takes its first child as innerView when inflation ends. onTouchEvent
 * records each move's Y in lastTouchY and clears it on ACTION_UP, then on every path returns
 * NestedScrollView's own result for the event. A move event that arrives before innerView is set
 * throws.
 */
package com.hihonor.search.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A scroll view that disables the system over-scroll effect and tracks
 * vertical drags while the content (innerView) is scrolled to an edge.
 */
public final class StretchScrollView extends NestedScrollView {
    /**
     * Zero means no move has been seen since the last ACTION_UP.
     */
    public float lastTouchY = 0f;

    public View innerView;

    @Override
    public final void onFinishInflate() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildAt(0) != null) {
            View childAt = getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(0)");
            innerView = childAt;
        }
        super.onFinishInflate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP) {
            this.lastTouchY = 0f;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float y = motionEvent.getY();
            View innerView2 = this.innerView;
            if (innerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("innerView");
                innerView2 = null;
            }
            // This is the largest scroll offset: a 1500 px child in a 1000 px view gives 500, so a
            // scrollY of 0 or 500 marks the top or bottom edge.
            int measuredHeight = innerView2.getMeasuredHeight() - getHeight();
            int scrollY = getScrollY();
            if ((scrollY == 0 || scrollY == measuredHeight) && this.lastTouchY != 0.0f) {
                this.lastTouchY = y;
                return super.onTouchEvent(motionEvent);
            }
            this.lastTouchY = y;
        }
        return super.onTouchEvent(motionEvent);
    }

    protected StretchScrollView() {
        super(null, null);
    }
}
