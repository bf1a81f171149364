/*
 * Animator update listener whose only per-frame work is rejecting a null animator with an
 * exception.
 */
package unnamed;

import android.animation.ValueAnimator;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
    }
}
