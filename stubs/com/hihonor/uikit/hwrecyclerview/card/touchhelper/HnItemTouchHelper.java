// Stand-in for the device maker's uikit HnItemTouchHelper, which no registry serves: the card list's drag and
// swipe helper (the role of androidx ItemTouchHelper). Only the members that its touch pieces in the tree
// (GestureListener, ItemTouchListener, PendingSwipeRunnable, PostRefreshRunnable, SwipeRecoverAnimation) call.
// Nothing in the tree creates one or attaches it to a list.
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeAnimator;

public class HnItemTouchHelper {
    /** What the list owner decides for a card: drag allowed, long press starts a drag, swipe done, card reset. */
    public abstract static class Callback {
        public abstract boolean hasDragFlag(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean isLongPressDragEnabled();

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0.0F);
            viewHolder.itemView.setTranslationY(0.0F);
        }
    }

    public HwRecyclerView recyclerView;
    public Callback callback;
    public GestureDetectorCompat gestureDetector;
    public VelocityTracker velocityTracker;
    public RecyclerView.ViewHolder selected;
    public int selectedFlags;
    public int activePointerId = -1;
    public float initialTouchX;
    public float initialTouchY;
    public float dx;
    public float dy;
    public View overdrawChild;
    public final List<View> pendingCleanup = new ArrayList<>();
    public final Runnable scrollRunnable = new PostRefreshRunnable(this);

    /** The card list keeps its overscroll and physical fling outside a drag. */
    public static boolean isOverScrollEnabled(HnItemTouchHelper helper) {
        return true;
    }

    public static boolean isPhysicalFlingEnabled(HnItemTouchHelper helper) {
        return true;
    }

    public View findChildView(MotionEvent event) {
        return recyclerView.findChildViewUnder(event.getX(), event.getY());
    }

    public void obtainVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
    }

    /** Selects a card for an action (0 none, 1 swipe, 2 drag); the card left behind is reset. */
    public void select(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (selected != null && selected != viewHolder) {
            callback.clearView(recyclerView, selected);
        }
        selected = viewHolder;
        dx = 0.0F;
        dy = 0.0F;
        if (viewHolder != null) {
            overdrawChild = viewHolder.itemView;
        }
        recyclerView.invalidate();
    }

    /** Swipe starts when no card is selected and the pointer has moved past the touch slop. */
    public void checkSelectForSwipe(int action, MotionEvent event, int pointerIndex) {
        if (selected != null || action != MotionEvent.ACTION_MOVE) {
            return;
        }
        float moveX = event.getX(pointerIndex) - initialTouchX;
        float moveY = event.getY(pointerIndex) - initialTouchY;
        int slop = android.view.ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        if (Math.abs(moveX) > slop && Math.abs(moveX) > Math.abs(moveY)) {
            View child = recyclerView.findChildViewUnder(initialTouchX, initialTouchY);
            if (child != null) {
                select(recyclerView.getChildViewHolder(child), 1);
            }
        }
    }

    public void updateDxDy(MotionEvent event, int flags, int pointerIndex) {
        dx = event.getX(pointerIndex) - initialTouchX;
        dy = event.getY(pointerIndex) - initialTouchY;
    }

    /** Draws the selected card where the pointer has taken it. */
    public void moveIfNecessary(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setTranslationX(dx);
        viewHolder.itemView.setTranslationY(dy);
    }

    /** Scrolls the list when the selected card is dragged past its top or bottom edge. */
    public boolean scrollIfNecessary() {
        if (selected == null) {
            return false;
        }
        View view = selected.itemView;
        float top = view.getTop() + dy;
        int step = view.getHeight() / 10 + 1;
        if (top < recyclerView.getPaddingTop() && recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollBy(0, -step);
            return true;
        }
        if (top + view.getHeight() > recyclerView.getHeight() - recyclerView.getPaddingBottom()
                && recyclerView.canScrollVertically(1)) {
            recyclerView.scrollBy(0, step);
            return true;
        }
        return false;
    }

    /** This stand-in starts no recover animation of its own, so none is found, ended or running. */
    public SwipeAnimator findAnimation(MotionEvent event) {
        return null;
    }

    public void endRecoverAnimation(RecyclerView.ViewHolder viewHolder, boolean override) {
    }

    public boolean hasRunningRecoverAnim() {
        return false;
    }

    public void postDispatchSwipe(SwipeAnimator animation, int swipeDirection) {
        recyclerView.post(new PendingSwipeRunnable(this, animation, swipeDirection));
    }

    public void removeChildDrawingOrderCallbackIfNecessary(View view) {
        if (view == overdrawChild) {
            overdrawChild = null;
            recyclerView.setChildDrawingOrderCallback(null);
        }
    }
}
