/*
 * Animates an HwOverScrollLayout after a fling. computeFling uses sampled curves in FlingConstants
 * to derive a remaining time and distance from the layout's current offset and the fling speed,
 * then calls run. run starts a ValueAnimator that hands updates and lifecycle events to its
 * listeners. scrollOffset moves the layout along the axis and sign chosen by the fling's
 * direction, and stop makes later offsets ignored. computeFling must come first, because it sets
 * the direction, velocity and distance that run and scrollOffset read.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.hihonor.uikit.hwoverscrolllayout.widget.HwOverScrollLayout;

import java.util.ArrayList;
import java.util.Collections;

public final class OverScrollAnimator implements Runnable {
    /**
     * Scales both animated distance and duration in run to a tenth; a distance of 500 animates 0
     * to 50.
     */
    private static final float SCALE = 0.1f;
    private EdgePosition direction;
    private float distance;
    final HwOverScrollLayout layout;
    /**
     * Set by stop and reset by each computeFling, so a new fling re-enables scrolling.
     */
    private boolean stopped;
    private float velocity;

    private OverScrollAnimator(HwOverScrollLayout hwOverScrollLayout) {
        this.layout = hwOverScrollLayout;
    }

    public OverScrollAnimator(HwOverScrollLayout hwOverScrollLayout, OverScrollSwitchMap token) {
        this(hwOverScrollLayout);
    }

    public static void dispatchScroll(OverScrollAnimator overScrollAnimator, int offset) {
        overScrollAnimator.scrollOffset(offset);
    }

    public static void dispatchFling(OverScrollAnimator overScrollAnimator, float velocity, EdgePosition edgePosition) {
        overScrollAnimator.computeFling(velocity, edgePosition);
    }

    private void computeFling(float velocity, EdgePosition direction) {
        int index;
        this.stopped = false;
        this.direction = direction;
        int offset = (int) HwOverScrollLayout.u(this.layout);
        float rate = FlingConstants.decelerationRate;
        // Duration in ms is 1000 · exp(ln(|offset| · 0.35 / (friction · coefficient)) / (rate −
        // 1)). Only the magnitude of the int offset enters the formula.
        double logValue = Math.log(Math.abs(offset) * 0.35f / (FlingConstants.friction * FlingConstants.physicalCoefficient));
        FlingConstants.duration = (int) (1000.0d * Math.exp(logValue / (rate - 1.0d)));
        float[] timeSamples = FlingConstants.timeSamples;
        float[] distances = FlingConstants.distanceSamples;
        int length = timeSamples.length;
        float[] scaledTimes = new float[length];
        for (int j = 0; j < timeSamples.length; j++) {
            // Turns the normalized time samples into milliseconds of this fling.
            scaledTimes[j] = timeSamples[j] * FlingConstants.duration;
        }
        int speed = (int) velocity;
        float[] velocities = FlingConstants.velocitySamples;
        ArrayList sorted = new ArrayList(velocities.length + 1);
        for (float value : velocities) {
            sorted.add(Float.valueOf(value));
        }
        float absSpeed = Math.abs(speed);
        sorted.add(Float.valueOf(absSpeed));
        // The current speed is inserted among the samples and sorted descending, so its position
        // shows which samples bracket it.
        Collections.sort(sorted, Collections.reverseOrder());
        // Pick the sampled velocity closest to the current speed.
        int position = sorted.indexOf(Float.valueOf(absSpeed));
        // Position 0 means faster than every sample, so index 0 is used. The last position means
        // slower than every sample, so the last index is used. Otherwise the nearer neighbour
        // wins. For samples [300, 200, 100] and speed 180, sorted is [300, 200, 180, 100] and
        // position is 2; |200 − 180| < |100 − 180|, so index is 1.
        if (position > 0) {
            if (position >= sorted.size() - 1) {
                index = velocities.length - 1;
            } else {
                int previous = position - 1;
                index = Math.abs(((Float) sorted.get(previous)).floatValue() - absSpeed) < Math.abs(((Float) sorted.get(position + 1)).floatValue() - absSpeed) ? previous : position;
            }
        } else {
            index = 0;
        }
        // When index is out of range for either array, velocity and distance keep their previous
        // values.
        if (index >= 0 && index < length && index < distances.length) {
            // velocity holds the time left from the chosen sample to the end, in ms, not a speed.
            // distance holds the sampled distance left.
            this.velocity = scaledTimes[length - 1] - scaledTimes[index];
            this.distance = distances[distances.length - 1] - distances[index];
        }
        run();
    }

    private void scrollOffset(int offset) {
        if (this.stopped) {
            return;
        }
        // Each case moves the layout on one axis by the offset or its negation. An EdgePosition
        // absent from the switch map moves nothing.
        switch (OverScrollSwitchMap.$SwitchMap$unnamed$EdgePosition[this.direction.ordinal()]) {
            case 1:
                HwOverScrollLayout.b(this.layout, 0, -offset);
                break;
            case 2:
                HwOverScrollLayout.b(this.layout, 0, offset);
                break;
            case 3:
                HwOverScrollLayout.b(this.layout, -offset, 0);
                break;
            case 4:
                HwOverScrollLayout.b(this.layout, offset, 0);
                break;
        }
    }

    public void stop() {
        this.stopped = true;
    }

    @Override // java.lang.Runnable
    public void run() {
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) (this.distance * SCALE));
        // The deceleration factor is 1 plus remaining time over remaining distance; 400 ms over
        // 800 gives 1.5.
        animator.setInterpolator(new DecelerateInterpolator((this.velocity / this.distance) + 1.0f));
        animator.addUpdateListener(new OverScrollUpdateListener(this));
        animator.addListener(new OverScrollAnimatorListener(this));
        // A tenth of the remaining time, so 400 gives 40 ms.
        animator.setDuration((long) (this.velocity * SCALE));
        animator.start();
    }
}
