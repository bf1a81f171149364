/*
 * Shrinks a view linearly from scale 1.0 to 0.9 as an animation runs. The same factor is applied
 * to the blur corner radius of the capsule that a floating capsule view refers to, when that
 * capsule is present.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object holder;
    public final View targetView;

    public ScaleAnimatorListener(Object obj, View view) {
        this.holder = obj;
        this.targetView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Fraction 0 gives 1.0, 0.5 gives 0.95 and 1 gives 0.9.
        float o = valueAnimator.getAnimatedFraction() * -0.100000024f + 1.0f;
        View view = this.targetView;
        view.setScaleX(o);
        view.setScaleY(o);
        // holder must be a FloatingCapsuleView or this cast throws; a null capsule skips only the
        // blur update, since the view has already been scaled.
        FloatingCapsule floatingCapsule = ((FloatingCapsuleView) this.holder).capsuleRef.get();
        if (floatingCapsule != null) {
            floatingCapsule.setBlurCornerRadiusScale(o);
        }
    }
}
