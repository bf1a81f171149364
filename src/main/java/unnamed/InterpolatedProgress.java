/*
 * Holds a raw progress value and maps it through an optional interpolator, along with a fixed
 * duration and type.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class InterpolatedProgress {
    public final Interpolator interpolator;
    public float progress;
    public final long durationMs;
    public final int type;

    public InterpolatedProgress(int type, Interpolator interpolator, long durationMs) {
        this.type = type;
        this.interpolator = interpolator;
        this.durationMs = durationMs;
    }

    public long getDuration() {
        return this.durationMs;
    }

    public float getInterpolatedProgress() {
        TimeInterpolator timeInterpolator = this.interpolator;
        // With no interpolator the raw value comes back unchanged; for example, progress 0.5
        // returns 0.5.
        return timeInterpolator != null ? timeInterpolator.getInterpolation(this.progress) : this.progress;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float f) {
        this.progress = f;
    }
}
