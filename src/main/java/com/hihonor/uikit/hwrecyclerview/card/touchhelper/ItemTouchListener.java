/*
 * Routes RecyclerView touch events into the helper's drag and swipe logic. Every event first goes
 * to the gesture detector, so long presses are seen, and then to the velocity tracker when one
 * exists. On ACTION_DOWN, interception records the active pointer and touch origin and can resume
 * a holder whose swipe animation is still running under the finger. It claims the stream once a
 * holder is selected, and onTouchEvent then turns moves into offsets, item moves and scroll steps.
 * On ACTION_UP or ACTION_CANCEL both paths drop the selection, forget the pointer and turn
 * overscroll and physical fling back on.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import unnamed.SwipeAnimator;

public final class ItemTouchListener implements RecyclerView.OnItemTouchListener {

    public final HnItemTouchHelper helper;

    public ItemTouchListener(HnItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // 先交给手势检测器，用于识别长按
        this.helper.gestureDetector.onTouchEvent(event);
        HnLogger.debug("ItemTouchHelper", "intercept: x:" + event.getX() + ",y:" + event.getY() + ", " + event);
        HnLogger.info("ItemTouchHelper", "onInterceptTouchEvent");
        int actionMasked = event.getActionMasked();
        int pointerIndex;
        RecyclerView.ViewHolder viewHolder;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            HnLogger.info("ItemTouchHelper", "action == MotionEvent.ACTION_DOWN");
            this.helper.activePointerId = event.getPointerId(0);
            this.helper.initialTouchX = event.getX();
            this.helper.initialTouchY = event.getY();
            // The tracker is obtained here so that this down event is added to it at the end of
            // the method.
            this.helper.obtainVelocityTracker();
            if (this.helper.selected == null) {
                HnLogger.info("ItemTouchHelper", "mSelected == null");
                SwipeAnimator anim = this.helper.findAnimation(event);
                if (anim != null) {
                    HnLogger.info("ItemTouchHelper", "animation != null");
                    // Subtracting the animation's current offset keeps the view where it is drawn,
                    // so the drag continues from there instead of jumping.
                    this.helper.initialTouchX -= anim.currentX;
                    this.helper.initialTouchY -= anim.currentY;
                    viewHolder = anim.viewHolder;
                    // The running animation is ended before re-selection. If its view was still
                    // waiting in pendingCleanup after a finished swipe, clearView runs now so the
                    // holder is reset before it is selected again.
                    this.helper.endRecoverAnimation(viewHolder, true);
                    if (this.helper.pendingCleanup.remove(viewHolder.itemView)) {
                        this.helper.callback.clearView(this.helper.recyclerView, viewHolder);
                    }

                    HnLogger.info("ItemTouchHelper", "mViewHolder = " + viewHolder);
                    this.helper.select(viewHolder, anim.swipeDirection);
                    // Pointer index 0 is used because on ACTION_DOWN the only pointer is at index
                    // 0.
                    this.helper.updateDxDy(event, this.helper.selectedFlags, 0);
                }
            }
        } else if (actionMasked != MotionEvent.ACTION_CANCEL && actionMasked != MotionEvent.ACTION_UP) {
            if (this.helper.activePointerId != -1) {
                pointerIndex = event.findPointerIndex(this.helper.activePointerId);
                HnLogger.debug("ItemTouchHelper", "pointer index " + pointerIndex);
                // findPointerIndex returns -1 when the tracked pointer is absent, and that skips
                // the swipe check.
                if (pointerIndex >= 0) {
                    this.helper.checkSelectForSwipe(actionMasked, event, pointerIndex);
                }
            }
        } else {
            // -1 marks that no pointer is active; onTouchEvent does nothing until a new down event
            // sets one.
            this.helper.activePointerId = -1;
            this.helper.select((RecyclerView.ViewHolder) null, 0);
            if (HnItemTouchHelper.isOverScrollEnabled(this.helper)) {
                this.helper.recyclerView.enableOverScroll(true);
            }

            if (HnItemTouchHelper.isPhysicalFlingEnabled(this.helper)) {
                this.helper.recyclerView.enablePhysicalFling(true);
            }
        }

        // 惯性滑动计算lifting速度
        if (this.helper.velocityTracker != null) {
            this.helper.velocityTracker.addMovement(event);
        }
        // Returning true once a holder is selected sends the rest of the gesture to onTouchEvent
        // instead of to the RecyclerView's own scrolling.
        return this.helper.selected != null;
    }

    @Override
    public final void onTouchEvent(RecyclerView view, MotionEvent event) {
        this.helper.gestureDetector.onTouchEvent(event);
        HnLogger.debug("ItemTouchHelper", "on touch: x:" + this.helper.initialTouchX + ",y:" + this.helper.initialTouchY + ", :" + event);
        if (this.helper.velocityTracker != null) {
            this.helper.velocityTracker.addMovement(event);
        }

        // Events are ignored until ACTION_DOWN has recorded an active pointer.
        if (this.helper.activePointerId != -1) {
            int actionMasked = event.getActionMasked();
            int pointerIndex = event.findPointerIndex(this.helper.activePointerId);
            if (pointerIndex >= 0) {
                // A swipe can still start here, which is why selected is read only afterwards.
                this.helper.checkSelectForSwipe(actionMasked, event, pointerIndex);
            }

            RecyclerView.ViewHolder selected = this.helper.selected;
            if (selected != null) {
                int actionIndex;
                switch (actionMasked) {
                    // ACTION_CANCEL clears the collected velocity samples so the
                    // cancelled gesture does not feed later tracking.
                    case MotionEvent.ACTION_CANCEL:
                        if (this.helper.velocityTracker != null) {
                            this.helper.velocityTracker.clear();
                        }
                        break;
                    // ACTION_MOVE updates the offsets, then runs the scroll step at
                    // once instead of leaving a queued copy.
                    case MotionEvent.ACTION_MOVE:
                        if (pointerIndex >= 0) {
                            this.helper.updateDxDy(event, this.helper.selectedFlags, pointerIndex);
                            this.helper.moveIfNecessary(selected);
                            this.helper.recyclerView.removeCallbacks(this.helper.scrollRunnable);
                            this.helper.scrollRunnable.run();
                            this.helper.recyclerView.invalidate();
                        }
                        break;
                    // ACTION_POINTER_UP: if the tracked finger lifted, tracking hands
                    // over to another pointer: index 0 passes to 1, any other index passes to 0.
                    case MotionEvent.ACTION_POINTER_UP:
                        actionIndex = event.getActionIndex();
                        if (event.getPointerId(actionIndex) == this.helper.activePointerId) {
                            int newPointerIndex = actionIndex == 0 ? 1 : 0;
                            this.helper.activePointerId = event.getPointerId(newPointerIndex);
                            this.helper.updateDxDy(event, this.helper.selectedFlags, actionIndex);
                        }
                        break;
                    default:
                        break;
                }

                // This runs after the switch, so a cancel first clears the velocity samples and
                // then ends the drag.
                if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    this.helper.select((RecyclerView.ViewHolder) null, 0);
                    this.helper.activePointerId = -1;
                    if (HnItemTouchHelper.isOverScrollEnabled(this.helper)) {
                        this.helper.recyclerView.enableOverScroll(true);
                    }

                    if (HnItemTouchHelper.isPhysicalFlingEnabled(this.helper)) {
                        this.helper.recyclerView.enablePhysicalFling(true);
                    }
                }

            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Once the RecyclerView may no longer intercept, the helper would miss the rest of the
        // gesture, so the selection is dropped now.
        if (disallowIntercept) {
            this.helper.select((RecyclerView.ViewHolder) null, 0);
        }

    }
}
