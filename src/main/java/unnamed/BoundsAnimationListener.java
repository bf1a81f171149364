package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

/**
 * Each frame mixes start and end insets for the changed types and applies the result to the target
 * view.
 */
public final class BoundsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationController transition;
    public final InsetsCompat2 startBounds;
    public final InsetsCompat2 endBounds;
    public final int changes;
    public final View target;

    public BoundsAnimationListener(AnimationController transition, InsetsCompat2 startBounds, InsetsCompat2 endBounds, int changes, View target) {
        this.transition = transition;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.changes = changes;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        AnimationController animationControllerG = this.transition;
        // The driver turns the linear fraction into an eased value, which is used for the mix.
        animationControllerG.driver.setFraction(animatedFraction);
        float value = animationControllerG.driver.getValue();
        PathInterpolator pathInterpolator = InsetsUtils.interpolator;
        InsetsCompat2 start = this.startBounds;
        InsetsBuilder builder = new InsetsBuilder(start);
        // Goes over each single-bit inset type mask, 1, 2, 4 and so on up to 256.
        for (int i = 1; i <= 256; i <<= 1) {
            // Types that are not changing keep their start insets unchanged.
            if ((this.changes & i) == 0) {
                ScreenInsets insets = start.impl.getInsets(i);
                ((InsetsBuilderImpl) builder.impl).setInsets(i, insets);
            } else {
                ScreenInsets insets2 = start.impl.getInsets(i);
                ScreenInsets insets3 = this.endBounds.impl.getInsets(i);
                float f = insets2.left - insets3.left;
                float f3 = 1.0f - value;
                // Insets the start by (start - end) * (1 - value), rounded, so value 0 gives the
                // start and value 1 gives the end. For example, left 100 to 40 at value 0.25 gives
                // 100 - 45 = 55.
                ScreenInsets scaled = InsetsCompat2.inset(insets2, (int) (f * f3 + 0.5), (int) ((insets2.top - insets3.top) * f3 + 0.5), (int) ((insets2.right - insets3.right) * f3 + 0.5), (int) ((insets2.bottom - insets3.bottom) * f3 + 0.5));
                ((InsetsBuilderImpl) builder.impl).setInsets(i, scaled);
            }
        }
        InsetsCompat2 insetsCompat2Build = builder.build();
        List listSingletonList = Collections.singletonList(animationControllerG);
        View view = this.target;
        InsetsUtils.apply(view, insetsCompat2Build, listSingletonList);
    }
}
