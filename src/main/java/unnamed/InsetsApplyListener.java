package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Turns inset changes in a laid-out view into an animated transition, and always forwards the
 * insets to the view as well.
 */
public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    public InsetsCompat2 lastInsets;
    public InsetsApplyListener(View view, InsetsAnimationCallback insetsAnimationCallback) {
        this.callback = insetsAnimationCallback;
        WeakHashMap viewMap = TagRegistry.viewMap;
        InsetsCompat2 rootInsets = RootInsetsProvider.getRootInsets(view);
        this.lastInsets = rootInsets != null ? new InsetsBuilder(rootInsets).build() : null;
    }
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before layout the insets are only recorded, so nothing animates on first attach.
        if (!view.isLaidOut()) {
            this.lastInsets = InsetsCompat2.fromWindowInsets(view, windowInsets);
            return InsetsUtils.forwardToView(view, windowInsets);
        }
        InsetsCompat2 currentInsets = InsetsCompat2.fromWindowInsets(view, windowInsets);
        if (this.lastInsets == null) {
            WeakHashMap viewMap = TagRegistry.viewMap;
            this.lastInsets = RootInsetsProvider.getRootInsets(view);
        }
        if (this.lastInsets == null) {
            this.lastInsets = currentInsets;
            return InsetsUtils.forwardToView(view, windowInsets);
        }
        InsetsAnimationCallback existingCallback = InsetsUtils.findCallback(view);
        // Skips the insets that the callback already dispatched itself, which avoids starting the
        // animation again.
        if (existingCallback != null && Objects.equals(existingCallback.dispatchedInsets, windowInsets)) {
            return InsetsUtils.forwardToView(view, windowInsets);
        }
        // collect the inset types whose values changed
        int i = 0;
        // Type masks 1 through 256 are compared one at a time.
        for (int i2 = 1; i2 <= 256; i2 <<= 1) {
            if (!currentInsets.impl.getInsets(i2).equals(this.lastInsets.impl.getInsets(i2))) {
                i |= i2;
            }
        }
        if (i == 0) {
            return InsetsUtils.forwardToView(view, windowInsets);
        }
        InsetsCompat2 previousInsets = this.lastInsets;
        // When type 8 changed, a growing bottom uses the show interpolator and a shrinking one the
        // hide interpolator.
        Interpolator interpolator = (i & 8) != 0 ? currentInsets.impl.getInsets(8).bottom > previousInsets.impl.getInsets(8).bottom ? InsetsUtils.showInterpolator : InsetsUtils.hideInterpolator : InsetsUtils.defaultInterpolator;
        AnimationController animationController = new AnimationController(i, interpolator, 160L);
        animationController.impl.setFraction(0.0f);
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animationController.impl.getDurationMillis());
        InsetsSet insetsSet = currentInsets.impl;
        ScreenInsets currentBounds = insetsSet.getInsets(i);
        InsetsSet insetsSet2 = previousInsets.impl;
        ScreenInsets lastBounds = insetsSet2.getInsets(i);
        // The bounds pair spans the smaller and the larger of the old and new insets on each side.
        InsetsPair insetsPair = new InsetsPair(ScreenInsets.of(Math.min(currentBounds.left, lastBounds.left), Math.min(currentBounds.top, lastBounds.top), Math.min(currentBounds.right, lastBounds.right), Math.min(currentBounds.bottom, lastBounds.bottom)), ScreenInsets.of(Math.max(currentBounds.left, lastBounds.left), Math.max(currentBounds.top, lastBounds.top), Math.max(currentBounds.right, lastBounds.right), Math.max(currentBounds.bottom, lastBounds.bottom)));
        InsetsUtils.dispatchOnPrepare(view, animationController, windowInsets, false);
        duration.addUpdateListener(new BoundsAnimationListener(animationController, currentInsets, previousInsets, i, view));
        duration.addListener(new ViewAnimatorListener2(1, this, animationController, view));
        ViewPosting.postOnPreDraw(view, new AnimationStarter(this, view, animationController, insetsPair, duration));
        // Updated after the animation is set up, since the previous insets are still needed above.
        this.lastInsets = currentInsets;
        return InsetsUtils.forwardToView(view, windowInsets);
    }
}
