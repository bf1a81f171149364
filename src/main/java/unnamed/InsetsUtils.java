/*
 * Walks a view tree depth-first and delivers window-insets animation events to the callback
 * attached to each view through a tag. A callback with dispatchMode 0 stops delivery to its
 * descendants, except in dispatchApplyInsets, which still visits them to store the insets. Also
 * holds three shared interpolators and a helper that skips a view's own inset handling when a
 * listener tag is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.view.WindowInsetsCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.hihonor.search.R;

import java.util.List;

public final class InsetsUtils extends InterpolatedProgress {
    public static final PathInterpolator OVERSHOOT_INTERPOLATOR;
    public static final FastOutLinearInInterpolator DEFAULT_CALLBACK;
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;

    static {
        // The control points are (0,1.1) and (0,1); because the first y is above 1, the curve can
        // rise slightly past its end value before settling.
        OVERSHOOT_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
        DEFAULT_CALLBACK = new FastOutLinearInInterpolator();
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    }

    /**
     * Every callback in the tree gets windowInsets stored, but onEnd runs only while z is false. A
     * callback with dispatchMode 0 sets z for its subtree, so its descendants receive the insets
     * but no onEnd.
     */
    public static void dispatchApplyInsets(View view, AnimationController animationController, WindowInsets windowInsets, boolean z) {
        InsetsAnimationCallback insetsAnimationCallbackGetCallback = getCallback(view);
        if (insetsAnimationCallbackGetCallback != null) {
            insetsAnimationCallbackGetCallback.windowInsets = windowInsets;
            if (!z) {
                insetsAnimationCallbackGetCallback.onEnd(animationController);
                z = insetsAnimationCallbackGetCallback.dispatchMode == 0;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchApplyInsets(viewGroup.getChildAt(i), animationController, windowInsets, z);
            }
        }
    }

    public static void dispatchEnd(View view, AnimationController animationController, InsetsPair insetsPair) {
        InsetsAnimationCallback insetsAnimationCallbackGetCallback = getCallback(view);
        if (insetsAnimationCallbackGetCallback != null) {
            // Calls onStart with the controller and the insets pair; dispatchMode 0 stops the walk
            // below this view.
            insetsAnimationCallbackGetCallback.onStart(animationController, insetsPair);
            if (insetsAnimationCallbackGetCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), animationController, insetsPair);
            }
        }
    }

    /**
     * Same walk as dispatchEnd, but it calls onPrepare.
     */
    public static void dispatchPrepare(View view, AnimationController animationController) {
        InsetsAnimationCallback insetsAnimationCallbackGetCallback = getCallback(view);
        if (insetsAnimationCallbackGetCallback != null) {
            insetsAnimationCallbackGetCallback.onPrepare(animationController);
            if (insetsAnimationCallbackGetCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(viewGroup.getChildAt(i), animationController);
            }
        }
    }

    public static void dispatchProgress(View view, WindowInsetsCompat insetsCompat2, List list) {
        InsetsAnimationCallback insetsAnimationCallbackGetCallback = getCallback(view);
        if (insetsAnimationCallbackGetCallback != null) {
            // Each callback may replace the insets, and its result is what its children receive,
            // so changes build up down the tree.
            insetsCompat2 = insetsAnimationCallbackGetCallback.onProgress(insetsCompat2, list);
            if (insetsAnimationCallbackGetCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insetsCompat2, list);
            }
        }
    }

    public static InsetsAnimationCallback getCallback(View view) {
        // Only a tag of type InsetsApplyListener yields a callback; any other tag, or no tag,
        // gives null.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof InsetsApplyListener) {
            return ((InsetsApplyListener) tag).callback;
        }
        return null;
    }

    public InsetsUtils(int i, Interpolator interpolator, long j) {
        super(i, interpolator, j);
    }

    public static WindowInsets applyInsetsIfNotListened(View view, WindowInsets windowInsets) {
        // When a listener tag is set, the insets are returned unchanged and the view's own
        // onApplyWindowInsets is not called.
        return view.getTag(R.id.tag_on_apply_window_listener) != null ? windowInsets : view.onApplyWindowInsets(windowInsets);
    }
}
