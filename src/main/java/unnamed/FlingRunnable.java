/*
 * Runs one animation-frame step of an auto-scroller and posts itself to the view again while
 * scrolling goes on. On the first run after a reset, it restarts the shared ScrollState clock.
 * Each run stops when the scroller is inactive, past its end time plus end delay, or no longer
 * scrolling. Otherwise it may send one synthetic cancel, turns the elapsed time and the
 * interpolated value into a scroll delta, and scrolls the target.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class FlingRunnable implements Runnable {
    final AutoScroller scroller;

    public FlingRunnable(AutoScroller autoScroller) {
        this.scroller = autoScroller;
    }

    @Override
    public void run() {
        AutoScroller helper3 = this.scroller;

        if (!helper3.active) {
            return;
        }

        if (helper3.needsReset) {
            helper3.needsReset = false;

            ScrollState state = helper3.state;
            state.getClass();

            long startTime = AnimationUtils.currentAnimationTimeMillis();
            state.startTimeMillis = startTime;
            state.endTimeMillis = -1L;
            state.lastUpdateMillis = startTime;
            state.velocity = 0.5f;
        }

        ScrollState mv_state = this.scroller.state;

        // The reset sets endTimeMillis to -1, which keeps this false, so only a state whose end
        // time is set can expire.
        boolean isRecentlyInactive = mv_state.endTimeMillis > 0L && AnimationUtils.currentAnimationTimeMillis() > mv_state.endTimeMillis + mv_state.endDelay;

        if (isRecentlyInactive || !this.scroller.isScrolling()) {
            this.scroller.active = false;
            return;
        }

        AutoScroller helper0 = this.scroller;
        if (helper0.needsCancel) {
            helper0.needsCancel = false;
            // send a synthetic cancel event.
            long now = SystemClock.uptimeMillis();

            // Action 3 is MotionEvent.ACTION_CANCEL; needsCancel is cleared first, so the cancel
            // goes out only once.
            MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
            helper0.view.onTouchEvent(event);
            event.recycle();
        }

        // A zero lastUpdateMillis would make the elapsed time below the whole clock value.
        if (mv_state.lastUpdateMillis == 0L) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }

        long then = AnimationUtils.currentAnimationTimeMillis();
        float currentVal = mv_state.interpolate(then);
        long duration1 = then - mv_state.lastUpdateMillis;
        mv_state.lastUpdateMillis = then;

        // The delta is elapsed ms × (4v − 4v²) × decelerationFactor, truncated to an int. Example:
        // 16 ms, v = 0.5 and factor 1 give 16 × 1 = 16.
        int normVector = (int) (duration1 * (currentVal * 4.0F + -4.0F * currentVal * currentVal) * mv_state.decelerationFactor);

        ScrollUtils.scrollBy(((ScrollerBase) this.scroller).target, normVector);

        View view_ = this.scroller.view;
        WeakHashMap tags = TagRegistry.REGISTRY;
        ViewHelper.postOnAnimation(view_, this);
    }
}
