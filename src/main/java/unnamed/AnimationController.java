/*
 * Chooses the animation backend once, when the object is built. API 30 (R) and later wrap the
 * result of PlatformCompat.newInsetsAnimation, while older releases use InsetsUtils with the same
 * types, interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationController {

    public InterpolatedProgress compat;

    public AnimationController(int types, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            compat = new InsetsAnimationCompat(
                    PlatformCompat.newInsetsAnimation(types, interpolator, durationMillis));
        } else {
            compat = new InsetsUtils(types, interpolator, durationMillis);
        }
    }

}
