/*
 * Runnable that first dispatches the end of the given inset animation to the view and then starts
 * the value animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationStarter implements Runnable {
    final AnimationController anim;
    final InsetsPair animationBounds;
    final ValueAnimator animator;
    final InsetsApplyListener outer;
    final View view;

    public AnimationStarter(InsetsApplyListener outer, View view, AnimationController anim, InsetsPair animationBounds, ValueAnimator animator) {
        this.outer = outer;
        this.view = view;
        this.anim = anim;
        this.animationBounds = animationBounds;
        this.animator = animator;
    }

    @Override // java.lang.Runnable
    public void run() {
        // dispatchEnd finishes before start is called, so the end callback comes before anything
        // the new animation triggers.
        InsetsUtils.dispatchEnd(this.view, this.anim, this.animationBounds);
        this.animator.start();
    }
}
