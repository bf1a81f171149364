/*
 * Gesture listener whose mode picks the target type: mode 0 casts target to SwipeLayout, and mode
 * 1 casts it to GestureTarget. Each override handles only its own mode and defers every other mode
 * to SimpleOnGestureListener. Double taps and single taps are handled in mode 0, while fling and
 * long press are handled in mode 1.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.daimajia.swipe.SwipeLayout;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final Object target;

    public GestureHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        // In mode 0, returning true reports the double tap as consumed. The target is only
        // null-checked.
        switch (this.mode) {
            case 0:
                SwipeLayout swipeLayout = (SwipeLayout) this.target;
                int i = SwipeLayout.x;
                swipeLayout.getClass();
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent e2, float f, float f2) {
        // In mode 1, a null e2 throws, while e1 may be null and is skipped. Returning false leaves
        // the fling unconsumed.
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e2, "e2");
                ((GestureTarget) this.target).getClass();
                LogUtils logUtils = LogUtils.INSTANCE;
                if (motionEvent != null) {
                    motionEvent.getAction();
                }
                e2.getAction();
                return false;
            default:
                return super.onFling(motionEvent, e2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent e) {
        // In mode 1, a null event throws before the target's null check. Nothing else happens.
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                ((GestureTarget) this.target).getClass();
                break;
            default:
                super.onLongPress(e);
                break;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                SwipeLayout swipeLayout = (SwipeLayout) this.target;
                // Calls c(true, true) only when n is set and i accepts this event. The default
                // result is returned either way.
                if (swipeLayout.n && swipeLayout.i(motionEvent)) {
                    swipeLayout.c(true, true);
                }
                return super.onSingleTapUp(motionEvent);
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
