/*
 * Interpolator that dispatches on mOverride. For values 0 to 2 it evaluates the wrapped
 * EasingFunction. For any other value it treats the wrapped object as an InterpolatorForImmersive
 * and uses that object's spring adapter or its two interpolators.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public final class InterpolatorAdapter implements Interpolator {
    public final Object mInterpolator;
    public final int mOverride;

    public InterpolatorAdapter(EasingFunction interpolator, int override) {
        this.mOverride = override;
        this.mInterpolator = interpolator;
    }

    public InterpolatorAdapter(Object interpolator, int override) {
        this.mOverride = override;
        this.mInterpolator = interpolator;
    }

    /**
     * In the two-piece path, interpolator1 covers the first half of the input and is scaled to
     * 0..0.95. interpolator2 covers the second half and is scaled into the rest of the range. For
     * f=0.75, interpolator2 gets 0.5; if it returns 0.5, the result is 0.5*0.05+0.95 = 0.975.
     */
    @Override
    public final float getInterpolation(float f) {
        int override = this.mOverride;
        Object target = this.mInterpolator;
        switch (override) {
            case 0:
            case 1:
            case 2:
                return (float) ((EasingFunction) target).compute((double) f);
        }
        // Any mOverride outside 0 to 2 requires an InterpolatorForImmersive, otherwise the cast
        // throws.
        InterpolatorForImmersive businessLogic = (InterpolatorForImmersive) this.mInterpolator;
        if (businessLogic.isSpringInterpolateEnable && businessLogic.springInterpolateAdapter != null) {
            return businessLogic.springInterpolateAdapter.getInterpolation(f);
        }
        // Without both interpolators the output is fixed at 0 for every input.
        if (businessLogic.interpolator1 == null || businessLogic.interpolator2 == null) {
            return 0.0f;
        }
        if (f < 0.5f) {
            return businessLogic.interpolator1.getInterpolation(f / 0.5f) * 0.95f;
        }
        return (businessLogic.interpolator2.getInterpolation((f - 0.5f) / 0.5f) * 0.050000012f) + 0.95f;
    }
}
