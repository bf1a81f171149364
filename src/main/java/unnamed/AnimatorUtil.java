/*
 * Static helper that installs a value-animator update listener on a view property animator and
 * returns that same animator, so calls can be chained.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

public abstract class AnimatorUtil {
    public static ViewPropertyAnimator setUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        return animator.setUpdateListener(updateListener);
    }
}
