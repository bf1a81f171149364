/*
 * ViewDragHelper callback that lets the sheet of a BottomSheetBehavior move only vertically, and
 * on release picks the state it should settle into. tryCaptureView decides whether a touch may
 * start a drag, and the two clamp methods bound the movement. onViewPositionChanged forwards each
 * new top to behavior.u. onViewReleased chooses a target state from the fling velocity and the
 * current top, then hands it to behavior.F. Every decision reads the behavior's fields directly,
 * so the callback keeps no state beyond that reference.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        return getPeekHeight();
    }

    /**
     * Returns behavior.T when behavior.I is set and behavior.G otherwise. The same value serves as
     * the vertical drag range and as the last argument of the vertical clamp.
     */
    public final int getPeekHeight() {
        int peekHeight;
        if (this.behavior.I) {
            peekHeight = this.behavior.T;
        } else {
            peekHeight = this.behavior.G;
        }
        return peekHeight;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        onStateChanged(state);
    }

    /**
     * Forwards only a change into the dragging state, and only when behavior.K is set. Every other
     * state change is ignored here.
     */
    public final void onStateChanged(int state) {
        if (state == BottomSheetBehavior.STATE_DRAGGING && behavior.K) {
            behavior.D(BottomSheetBehavior.STATE_DRAGGING);
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        behavior.u(top);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        int top;
        // Half-expanded is the default result. The branches below override it, and whatever
        // remains is passed to behavior.F with true. An upward fling (yVel < 0) takes the last two
        // branches: it expands when behavior.b is set, and otherwise only when the top is at or
        // above behavior.E.
        int targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
        if (!(yVel < 0)) {
            // Handles a downward or zero-velocity release where behavior.I holds and
            // behavior.E(child, yVel) returns true. A mostly vertical fling faster than behavior.d
            // hides the sheet. Any other release here is decided by position.
            if (behavior.I && behavior.E(releasedChild, yVel)) {
                if (!(Math.abs(xVel) < Math.abs(yVel)) || !(yVel > behavior.d)) {
                    top = releasedChild.getTop();
                    // A top at or above the midpoint of behavior.y() and behavior.T may expand,
                    // and a lower top hides. For example, with y()=0 and T=1000 the midpoint is
                    // 500: top 400 can expand, top 600 hides.
                    if (top <= (behavior.y() + behavior.T) / 2) {
                        // Expands when behavior.b is set or when the top is nearer behavior.y()
                        // than behavior.E. Otherwise half-expanded stays.
                        if (behavior.b || Math.abs(releasedChild.getTop() - behavior.y()) < Math.abs(releasedChild.getTop() - behavior.E)) {
                            targetState = BottomSheetBehavior.STATE_EXPANDED;
                        }
                    } else {
                        targetState = BottomSheetBehavior.STATE_HIDDEN;
                    }
                } else {
                    targetState = BottomSheetBehavior.STATE_HIDDEN;
                }
            } else if (yVel != 0 && !(Math.abs(xVel) > Math.abs(yVel))) {
                // A nonzero, mostly vertical downward fling collapses when behavior.b is set, or
                // when the top is at least as close to behavior.G as to behavior.E. A tie counts
                // as collapsed.
                if (behavior.b || Math.abs((top = releasedChild.getTop()) - behavior.E) >= Math.abs(top - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                // With no usable vertical fling, position alone decides. When behavior.b is set,
                // the nearer of behavior.D and behavior.G wins, and a tie goes to collapsed.
                top = releasedChild.getTop();
                if (behavior.b) {
                    if (Math.abs(top - behavior.D) < Math.abs(top - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                } else if (top < behavior.E) {
                    // Compares the top itself with its distance to behavior.G. For example, top
                    // 100 and G 900 give 100 < 800, so the sheet expands.
                    if (top < Math.abs(top - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    }
                } else if (Math.abs(top - behavior.E) >= Math.abs(top - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            }
        } else if (!behavior.b) {
            top = releasedChild.getTop();
            System.currentTimeMillis();
            if (top <= behavior.E) {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            }
        } else {
            targetState = BottomSheetBehavior.STATE_EXPANDED;
        }
        behavior.F(targetState, releasedChild, true);
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Refuses capture while a drag is already running or when behavior.a0 is set. Otherwise
        // only the view held in behavior.U can be captured, so a null or cleared reference returns
        // false.
        int state = behavior.L;
        if (state == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (behavior.a0) {
            return false;
        }
        // Only the pointer equal to behavior.Y in the expanded state gets the nested-scroll check.
        // Every other pointer goes straight to the view match.
        if (state == BottomSheetBehavior.STATE_EXPANDED && behavior.Y == pointerId) {
            Reference scrollingChildRef = behavior.V;
            View scrollingChild = null;
            if (scrollingChildRef != null) {
                scrollingChild = (View) scrollingChildRef.get();
            }
            // an expanded sheet is not captured while its nested child can still scroll up
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference viewRef = behavior.U;
        return viewRef != null && viewRef.get() == child;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Returning the current left pins the sheet horizontally, whatever left the drag proposes.
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Bounds the proposed top with behavior.y() and getPeekHeight() through
        // CoroutineDispatchers.clamp.
        return CoroutineDispatchers.clamp(top, behavior.y(), getPeekHeight());
    }
}
