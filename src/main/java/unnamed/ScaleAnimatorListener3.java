/*
 * Scales a view from startScale up to 1 as an animator runs. The same factor is applied to both
 * axes and to the blur corner radius of the owner's capsule when one is present.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener3 implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingCapsuleView owner;
    public final float startScale;
    public final View target;

    public ScaleAnimatorListener3(FloatingCapsuleView floatingCapsuleView, float f, View view) {
        this.owner = floatingCapsuleView;
        this.startScale = f;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Example: startScale 0.8 at fraction 0.5 gives 0.8 + 0.2 * 0.5 = 0.9.
        float animatedFraction = this.startScale + ((1.0f - this.startScale) * valueAnimator.getAnimatedFraction());
        this.target.setScaleX(animatedFraction);
        this.target.setScaleY(animatedFraction);
        FloatingCapsule floatingCapsule = this.owner.capsuleRef.get();
        // With no capsule, only the view is scaled.
        if (floatingCapsule != null) {
            floatingCapsule.setBlurCornerRadiusScale(animatedFraction);
        }
    }
}
