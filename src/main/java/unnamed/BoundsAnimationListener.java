/*
 * Updates window insets on each frame of a value animation. Every tick pushes the animator's
 * fraction into the controller's compat animation and reads back its interpolated progress. It
 * then builds insets in which only the types flagged in changes move between the two snapshots,
 * while every other type keeps its startBounds value. The result goes to
 * InsetsUtils.dispatchProgress for the target view, with a one-element list holding the
 * controller.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;
import java.util.List;

public final class BoundsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationController transition;
    public final WindowInsetsCompat startBounds;
    public final WindowInsetsCompat endBounds;
    public final int changes;
    public final View target;

    public BoundsAnimationListener(AnimationController transition, WindowInsetsCompat startBounds, WindowInsetsCompat endBounds, int changes, View target) {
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
        // The interpolated value read on the next line is derived from this fraction, so the set
        // has to come first.
        animationControllerG.compat.setProgress(animatedFraction);
        float value = animationControllerG.compat.getInterpolatedProgress();
        PathInterpolator pathInterpolator = InsetsUtils.OVERSHOOT_INTERPOLATOR;
        WindowInsetsCompat start = this.startBounds;
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(start);
        // Walks the single-bit type masks 1, 2, 4 up to 256, nine in all, so each inset type is
        // visited once; a type whose bit is clear in changes is copied from startBounds as it is.
        for (int i = 1; i <= 256; i <<= 1) {
            if ((this.changes & i) == 0) {
                Insets insets = start.getInsets(i);
                builder.setInsets(i, insets);
            } else {
                Insets insets2 = start.getInsets(i);
                Insets insets3 = this.endBounds.getInsets(i);
                // Each edge's difference is scaled by 1 - value and cast to int after adding 0.5;
                // Insets.max with NONE then clamps any edge that would go below zero to zero.
                float f = insets2.left - insets3.left;
                float f3 = 1.0f - value;
                // startBounds holds the new insets and endBounds the previous ones, so insetting the
                // new insets by (new - previous) * (1 - value), rounded, gives the previous insets at
                // value 0 and the new ones at value 1. For example, left 40 to 100 at value 0.25
                // gives 100 - 45 = 55.
                Insets scaled = Insets.max(Insets.subtract(insets2, Insets.of((int) (f * f3 + 0.5), (int) ((insets2.top - insets3.top) * f3 + 0.5), (int) ((insets2.right - insets3.right) * f3 + 0.5), (int) ((insets2.bottom - insets3.bottom) * f3 + 0.5))), Insets.NONE);
                builder.setInsets(i, scaled);
            }
        }
        // The builder starts from startBounds again on every frame, so rounding from earlier
        // frames never carries over.
        WindowInsetsCompat insetsCompat2Build = builder.build();
        List listSingletonList = Collections.singletonList(animationControllerG);
        View view = this.target;
        InsetsUtils.dispatchProgress(view, insetsCompat2Build, listSingletonList);
    }
}
