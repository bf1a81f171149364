package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.BoundaryKind;

/**
 * Stand-in for the swipe library's SwipeLayout (not served by the registry): a row whose top child (the surface)
 * slides left to reveal the bottom view registered with addBottomView. Used by the project's callers
 * (LogUpHistAdapter, SwipeRecyclerViewAdapter register the bottom wrapper; SwipeItemManager closes every other
 * open row). It keeps a real open/closed state: a leftward drag past half the bottom view's width opens the row,
 * a rightward one closes it.
 */
public class SwipeLayout extends FrameLayout {
    private View bottomView;
    private boolean open;
    private float downX;
    private boolean dragging;
    private final int touchSlop;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Registers the view the surface uncovers when the row is swiped open. */
    public void addBottomView(View child) {
        bottomView = child;
        if (child != null) {
            child.setVisibility(open ? VISIBLE : INVISIBLE);
        }
    }

    public boolean isOpen() {
        return open;
    }

    /** Open or Close at rest, Middle while a drag is under way (the tree's BoundaryKind holds the three states). */
    public BoundaryKind getOpenStatus() {
        if (dragging) {
            return BoundaryKind.Middle;
        }
        return open ? BoundaryKind.Open : BoundaryKind.Close;
    }

    public void open(boolean smooth) {
        setOpen(true, smooth);
    }

    /** Closes the row; notify is kept for the callers' form (no listeners are held here). */
    public void close(boolean smooth, boolean notify) {
        setOpen(false, smooth);
    }

    private View surface() {
        // The surface is the last child that is not the bottom view (it is drawn on top).
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != bottomView) {
                return child;
            }
        }
        return null;
    }

    private void setOpen(boolean value, boolean smooth) {
        open = value;
        View surface = surface();
        float target = value && bottomView != null ? -bottomView.getWidth() : 0f;
        if (bottomView != null) {
            bottomView.setVisibility(value ? VISIBLE : INVISIBLE);
        }
        if (surface != null) {
            if (smooth) {
                surface.animate().translationX(target).setDuration(200L).start();
            } else {
                surface.setTranslationX(target);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (bottomView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (bottomView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - downX;
                float half = bottomView.getWidth() / 2f;
                if (dx < -half) {
                    open(true);
                } else if (dx > half) {
                    close(true, true);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
