/*
 * Abstract base for a CoordinatorLayout behavior that drags a child vertically.
 * interceptTouchEvent claims MOVE events once a drag is under way and the finger has moved more
 * than the touch slop. handleTouchEvent keeps the active pointer, last y and velocity tracker up
 * to date and reports whether a drag is in progress. Both methods share isDragging,
 * activePointerId, lastTouchY and velocityTracker.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class VerticalDragBehavior extends OffsetBehavior {
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public int lastTouchY;
    public int activePointerId;
    /**
     * -1 means not read yet. It is loaded from ViewConfiguration on the first interception.
     */
    public int touchSlop = -1;

    public VerticalDragBehavior(int i) {
        super(i);
    }

    public VerticalDragBehavior() {
    }

    @Override
    public final boolean interceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionIndex;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }

        // During a drag, a move of more than the slop since lastTouchY is intercepted. With slop
        // 8, lastTouchY 400 and y 410, the move is 10 > 8, so the event is taken and lastTouchY
        // becomes 410. A missing pointer id or index gives false.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE && this.isDragging) {
            actionIndex = this.activePointerId;
            if (actionIndex == -1) {
                return false;
            }
            actionIndex = motionEvent.findPointerIndex(actionIndex);
            if (actionIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(actionIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }

        // Events other than DOWN are fed to the tracker and are not intercepted.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(motionEvent);
            }
            return false;
        }
        this.activePointerId = -1;
        motionEvent.getX();
        motionEvent.getY();
        DragOffsets.getMaxOffset(view);
        throw null;
    }

    @Override
    public final boolean handleTouchEvent(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(motionEvent);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    DragRanges.getDragRange(view);
                    throw null;
                }
                // without a tracker, an up event resets the drag like a cancel
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag and recycles the tracker, then nulls it so the recycled object is
                // not reused.
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                this.lastTouchY = (int) motionEvent.getY(pointerIndex);
                DragRanges.getDragRange(view);
                throw null;

            case MotionEvent.ACTION_POINTER_UP:
                // Hands the drag to the other pointer: lifting index 0 moves it to index 1, and
                // any other index moves it to 0. The +0.5 rounds y to the nearest pixel.
                int actionIndex = motionEvent.getActionIndex();
                int newPointerIndex = actionIndex == 0 ? 1 : 0;
                this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                this.lastTouchY = (int) (motionEvent.getY(newPointerIndex) + 0.5f);
                break;

            default:
                break;
        }

        // Events that reach here are also added to the tracker. The result tells the caller
        // whether a drag is in progress.
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(motionEvent);
        }
        return this.isDragging;
    }
}
