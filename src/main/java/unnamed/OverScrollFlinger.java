/*
 * Runnable that steps a fling on an HwOverScrollLayout one animation frame at a time. startFling
 * starts the fling on the object from HwOverScrollLayout.b, vertically when a(layout) holds and
 * horizontally when c(layout) holds, then posts itself. Each run stops and resets when finished is
 * set, when computeScrollOffset reports the end, or when velocity falls to the scaled minimum
 * fling velocity; otherwise it forwards vertical deltas to the nested scrolling parent and
 * reposts. When dispatchScroll returns false, the current velocity and elapsed time go to
 * HwOverScrollLayout.a and the loop ends.
 */
package unnamed;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwoverscrolllayout.widget.HwOverScrollLayout;

public final class OverScrollFlinger implements Runnable {

    private boolean finished;
    /**
     * True from a vertical fling start until the first dispatch opens the nested scroll with
     * startNestedScroll(2, 0), the vertical axis with touch type.
     */
    private boolean started;
    /**
     * Y of the previous frame; the vertical fling starts at 0, so this is set to 0 at the start as
     * well.
     */
    private int lastY;
    private float velocity;
    private long startTime;
    private long elapsed;
    final HwOverScrollLayout layout;
    /**
     * Marks startTime and elapsed as not yet recorded.
     */
    private static final long UNSET = -1L;

    private OverScrollFlinger(HwOverScrollLayout layout) {
        this.layout = layout;
        this.startTime = elapsed = UNSET;
    }

    public static void stop(OverScrollFlinger overScrollFlinger) {
        overScrollFlinger.stopNow();
    }

    public OverScrollFlinger(HwOverScrollLayout layout, AccessMarker marker) {
        this(layout);
    }

    public static void fling(OverScrollFlinger flinger, float velX, float velY) {
        flinger.startFling(velX, velY);
    }

    /**
     * If both axis checks pass, both flings start and velocity ends up holding velocityX.
     */
    private void startFling(float velocityX, float velocityY) {
        finished = false;
        if (HwOverScrollLayout.a(layout)) {
            started = true;
            velocity = velocityY;
            lastY = 0;
            HwOverScrollLayout.b(layout).fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        if (HwOverScrollLayout.c(layout)) {
            velocity = velocityX;
            HwOverScrollLayout.b(layout).fling(0, 0, (int) velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
        layout.postOnAnimation(this);
    }

    private boolean dispatchScroll(int currY) {
        int dy;
        if (HwOverScrollLayout.c(layout)) {
            return false;
        }
        if (!layout.isNestedScrollingEnabled()) {
            return false;
        }
        if (started) {
            layout.startNestedScroll(2, 0);
            started = false;
        }
        // Frame delta: lastY 0 and currY -30 give dy 30, offered as a pre-scroll; a negative dy is
        // sent as unconsumed scroll instead.
        dy = lastY - currY;
        if (dy > 0) {
            // Clears the array passed as the consumed output of dispatchNestedPreScroll before
            // each reuse.
            HwOverScrollLayout.i(layout)[0] = 0;
            HwOverScrollLayout.i(layout)[1] = 0;
            return layout.dispatchNestedPreScroll(0, dy, HwOverScrollLayout.i(layout), HwOverScrollLayout.j(layout), 0);
        }
        if (dy < 0) {
            // A negative dy is sent only when k(layout) is null or its getLinkageViewState() is
            // non-zero.
            return ((HwOverScrollLayout.k(layout) == null) || (HwOverScrollLayout.k(layout).getLinkageViewState() != 0)) && layout.dispatchNestedScroll(0, 0, 0, dy, null, 0);
        }
        // A zero delta keeps the loop alive only while a nested scrolling parent is present.
        if (layout.hasNestedScrollingParent(0)) {
            return true;
        }
        return false;
    }

    private void applyVelocity(float velocity, long elapsed) {
        if (HwOverScrollLayout.l(layout) != null) {
            // Nothing is applied when l(layout) is set but m(layout) is false.
            if (!HwOverScrollLayout.m(layout)) {
                return;
            }
        }
        // Uses the magnitude of the passed velocity with the sign of the fling's start velocity:
        // start -1200 and current 800 give -800.
        float abs = Math.abs(velocity);
        float signum = Math.signum(this.velocity);
        HwOverScrollLayout.a(layout, abs * signum, elapsed);
    }

    private void stopNow() {
        finished = true;
        reset();
        layout.stopNestedScroll(0);
    }

    /**
     * The first call records the start time and the second records elapsed once; later calls
     * change nothing, so a start at 1000 ms and a next frame at 1016 ms leave elapsed at 16.
     */
    private void updateTimes() {
        if (startTime == UNSET) {
            startTime = System.currentTimeMillis();
        } else {
            if (elapsed == UNSET) {
                elapsed = System.currentTimeMillis() - startTime;
            }
        }
    }

    private void reset() {
        started = false;
        elapsed = startTime = UNSET;
    }

    @Override
    public void run() {
        boolean condition;
        if (finished) {
            reset();
            layout.stopNestedScroll(0);
            return;
        }
        if (!HwOverScrollLayout.b(layout).computeScrollOffset()) {
            reset();
            layout.stopNestedScroll(0);
            return;
        }
        if (HwOverScrollLayout.a(layout)) {
            condition = HwOverScrollLayout.d(layout) || HwOverScrollLayout.e(layout);
        } else if (HwOverScrollLayout.c(layout)) {
            condition = HwOverScrollLayout.f(layout) || HwOverScrollLayout.g(layout);
        } else {
            HnLogger.error("HwOverScrollLayout", "invalid scroll");
            condition = false;
        }
        float velocity = HwOverScrollLayout.b(layout).getCurrVelocity();
        // At or below the minimum fling velocity the fling counts as over.
        if (velocity <= HwOverScrollLayout.h(layout).getScaledMinimumFlingVelocity()) {
            reset();
            layout.stopNestedScroll(0);
            return;
        }
        updateTimes();
        // Without the condition nothing is dispatched; the frame only tracks Y and reposts.
        if (condition) {
            int currY = HwOverScrollLayout.b(layout).getCurrY();
            if (dispatchScroll(currY)) {
                lastY = currY;
                layout.postOnAnimation(this);
            } else {
                // No repost on this path, so handing over the velocity ends the loop.
                lastY = currY;
                layout.stopNestedScroll(0);
                applyVelocity(velocity, elapsed);
                reset();
            }
        } else {
            lastY = HwOverScrollLayout.b(layout).getCurrY();
            layout.postOnAnimation(this);
        }
    }
}
