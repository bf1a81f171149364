/*
 * Single shared instance exposing a mutable VelocityTracker field as a VelocityTrackerSource.
 */
package unnamed;

import android.view.VelocityTracker;

public final class VelocityTrackerHolder implements VelocityTrackerSource {
    public VelocityTracker velocityTracker;

    public static final VelocityTrackerHolder INSTANCE = new VelocityTrackerHolder();
}
