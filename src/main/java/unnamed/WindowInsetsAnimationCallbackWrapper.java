/*
 * Bridges platform WindowInsetsAnimation callbacks to a compat InsetsAnimationCallback.
 * getCompatAnimation creates one AnimationController per platform animation on first sight and
 * keeps it in animationMap until onEnd removes it. Prepare, start, progress and end calls for one
 * animation therefore share the same controller. onProgress refreshes each controller's fraction
 * and passes a reusable read-only list, and onStart converts bounds both ways.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class WindowInsetsAnimationCallbackWrapper extends WindowInsetsAnimation.Callback {
    /**
     * Keyed by platform animation; an entry lives from its first callback until onEnd.
     */
    public final HashMap animationMap = new HashMap();
    /**
     * Read-only view over animationsBuffer, created once; the list handed to the compat callback
     * changes on the next onProgress.
     */
    public List animations;
    public ArrayList animationsBuffer;
    public final InsetsAnimationCallback compatCallback;

    public WindowInsetsAnimationCallbackWrapper(InsetsAnimationCallback insetsAnimationCallback) {
        // The compat callback's dispatch mode is passed to the platform callback unchanged.
        super(insetsAnimationCallback.dispatchMode);
        this.compatCallback = insetsAnimationCallback;
    }

    public final AnimationController getCompatAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        AnimationController compatAnimation = (AnimationController) this.animationMap.get(windowInsetsAnimation);
        if (compatAnimation == null) {
            compatAnimation = new AnimationController(0, null, 0L);
            // compat is attached only on Android R (API 30) or newer, where the platform animation
            // class exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                compatAnimation.compat = new InsetsAnimationCompat(windowInsetsAnimation);
            }
            this.animationMap.put(windowInsetsAnimation, compatAnimation);
        }
        return compatAnimation;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        AnimationController compatAnimation = getCompatAnimation(windowInsetsAnimation);
        this.compatCallback.onEnd(compatAnimation);
        // Removed after the compat callback runs, so onEnd still sees the shared controller; a
        // later callback for the same animation would create a fresh one.
        this.animationMap.remove(windowInsetsAnimation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.compatCallback.onPrepare(getCompatAnimation(windowInsetsAnimation));
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        // The buffer and its view are allocated once, sized to the first list, then cleared and
        // refilled on every later call.
        if (this.animationsBuffer == null) {
            ArrayList arrayList = new ArrayList(list.size());
            this.animationsBuffer = arrayList;
            this.animations = Collections.unmodifiableList(arrayList);
        } else {
            this.animationsBuffer.clear();
        }
        // Walks from last to first, so platform order [a, b] reaches the compat callback as [b,
        // a].
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            AnimationController compatAnimation = getCompatAnimation(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            // The current fraction is copied each frame so the compat controller reports
            // up-to-date progress.
            compatAnimation.compat.setProgress(fraction);
            this.animationsBuffer.add(compatAnimation);
        }
        // Insets are wrapped into WindowInsetsCompat for the callback, and its result is unwrapped
        // back to platform insets.
        return this.compatCallback.onProgress(WindowInsetsCompat.toWindowInsetsCompat(windowInsets), this.animations).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        AnimationController compatAnimation = getCompatAnimation(windowInsetsAnimation);
        // The platform bounds are wrapped for the compat callback, and the lower and upper bounds
        // it returns become a new platform Bounds.
        InsetsPair insetsPairOnStart = this.compatCallback.onStart(compatAnimation, new InsetsPair(bounds));
        insetsPairOnStart.getClass();
        InsetsCompat.doNothing();
        return PlatformCompat.newBounds(insetsPairOnStart.lowerBound.toInsets(), insetsPairOnStart.upperBound.toInsets());
    }
}
