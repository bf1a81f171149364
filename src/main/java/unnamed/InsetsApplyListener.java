/*
 * Turns window-inset changes on a laid-out view into an animation. It remembers the last insets
 * and compares each new set type by type. When any type changed, it builds an AnimationController,
 * a 0-to-1 ValueAnimator and a pair of lower and upper inset bounds, and starts them on the next
 * pre-draw through AnimationStarter. Every path returns InsetsUtils.applyInsetsIfNotListened, and
 * lastInsets is updated on the not-laid-out, no-previous and animated paths.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    public WindowInsetsCompat lastInsets;
    public InsetsApplyListener(View view, InsetsAnimationCallback insetsAnimationCallback) {
        this.callback = insetsAnimationCallback;
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
        // The insets are copied here so the first change has something to be compared against; the
        // field is null when the view has no root insets.
        this.lastInsets = rootInsets != null ? new WindowInsetsCompat.Builder(rootInsets).build() : null;
    }
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout there is nothing on screen to animate, so the new insets are
        // only recorded.
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
            return InsetsUtils.applyInsetsIfNotListened(view, windowInsets);
        }
        WindowInsetsCompat currentInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        if (this.lastInsets == null) {
            this.lastInsets = ViewCompat.getRootWindowInsets(view);
        }
        if (this.lastInsets == null) {
            this.lastInsets = currentInsets;
            return InsetsUtils.applyInsetsIfNotListened(view, windowInsets);
        }
        InsetsAnimationCallback existingCallback = InsetsUtils.getCallback(view);
        // When the view's stored callback already holds these exact insets, the dispatch counts as
        // a repeat and no new animation starts.
        if (existingCallback != null && Objects.equals(existingCallback.windowInsets, windowInsets)) {
            return InsetsUtils.applyInsetsIfNotListened(view, windowInsets);
        }
        // collect the inset types whose values changed
        int i = 0;
        // Walks the single-bit type masks 1, 2, 4 … 256; for example, if only the 8 bit's insets
        // differ, i ends as 8.
        for (int i2 = 1; i2 <= 256; i2 <<= 1) {
            if (!currentInsets.getInsets(i2).equals(this.lastInsets.getInsets(i2))) {
                i |= i2;
            }
        }
        if (i == 0) {
            return InsetsUtils.applyInsetsIfNotListened(view, windowInsets);
        }
        WindowInsetsCompat previousInsets = this.lastInsets;
        // When the 8 bit changed, a growing bottom inset uses the overshoot interpolator and a
        // shrinking one uses DEFAULT_CALLBACK. Changes without that bit use the decelerate
        // interpolator.
        Interpolator interpolator = (i & 8) != 0 ? currentInsets.getInsets(8).bottom > previousInsets.getInsets(8).bottom ? InsetsUtils.OVERSHOOT_INTERPOLATOR : InsetsUtils.DEFAULT_CALLBACK : InsetsUtils.DECELERATE_INTERPOLATOR;
        AnimationController animationController = new AnimationController(i, interpolator, 160L);
        animationController.compat.setProgress(0.0f);
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animationController.compat.getDuration());
        Insets currentBounds = currentInsets.getInsets(i);
        Insets lastBounds = previousInsets.getInsets(i);
        // Each edge takes the min and the max of the old and new insets. For example, bottoms of 0
        // and 300 give a lower bound of 0 and an upper bound of 300 in either direction.
        InsetsPair insetsPair = new InsetsPair(ScreenInsets.of(Math.min(currentBounds.left, lastBounds.left), Math.min(currentBounds.top, lastBounds.top), Math.min(currentBounds.right, lastBounds.right), Math.min(currentBounds.bottom, lastBounds.bottom)), ScreenInsets.of(Math.max(currentBounds.left, lastBounds.left), Math.max(currentBounds.top, lastBounds.top), Math.max(currentBounds.right, lastBounds.right), Math.max(currentBounds.bottom, lastBounds.bottom)));
        InsetsUtils.dispatchApplyInsets(view, animationController, windowInsets, false);
        duration.addUpdateListener(new BoundsAnimationListener(animationController, currentInsets, previousInsets, i, view));
        duration.addListener(new ViewAnimatorListener3(1, this, animationController, view));
        OneShotPreDrawListener.add(view, new AnimationStarter(this, view, animationController, insetsPair, duration));
        // Recording the new insets now means the next change is measured from this animation's end
        // state.
        this.lastInsets = currentInsets;
        return InsetsUtils.applyInsetsIfNotListened(view, windowInsets);
    }
}
