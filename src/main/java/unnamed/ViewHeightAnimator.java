/*
 * Animates a ViewGroup's height between two values and swaps an indicator icon to match, using
 * Kotlin default-argument style: bits of defaultsMask select defaults for the optional parameters.
 * A view whose tag is 1 is left untouched. If the view already has the end height, or the duration
 * is 0, no animator runs: the height is set directly when needed and the end callback fires at
 * once. Otherwise a ValueAnimator runs from targetHeight to currentHeight, ViewUpdateListener
 * applies each value and AnimatorCallbackListener handles the end. expand only changes the mode
 * values passed to those listeners and which icon is shown.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewHeightAnimator {
    public static final Lazy EXPAND_TAG_KEY$delegate = LazyKt.lazyOf(26);

    public static final Lazy COLLAPSE_TAG_KEY$delegate = LazyKt.lazyOf(27);

    public static void animateHeight(ViewGroup viewGroup, HwImageView imageView, long duration, boolean expand, float targetHeight, float currentHeight, boolean tintIcon, AnimationOptions animationOptions, int upIconRes, int downIconRes, Function0 onUpdate, Function0 onEnd, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching optional argument with its default.
        boolean tint = (defaultsMask & 64) != 0 ? false : tintIcon;
        // For example, a mask of 64 | 256 = 320 turns off tinting and uses ic_suggest_up as the up
        // icon, while every other argument passes through as given.
        AnimationOptions interpolator = (defaultsMask & 128) != 0 ? null : animationOptions;
        int upIcon = (defaultsMask & 256) != 0 ? R.drawable.ic_suggest_up : upIconRes;
        int downIcon = (defaultsMask & 512) != 0 ? R.drawable.ic_suggest_down : downIconRes;
        Function0 updateCallback = (defaultsMask & 1024) != 0 ? null : onUpdate;
        Function0 endCallback = (defaultsMask & 2048) != 0 ? null : onEnd;
        // Only the view is checked for null here.
        Intrinsics.checkNotNullParameter(viewGroup, "targetView");
        // A tag equal to Integer 1 turns the whole call into a no-op: no resize, no callbacks and
        // no icon change.
        if (!Intrinsics.areEqual(viewGroup.getTag(), 1)) {
            if (expand) {
                // currentHeight is truncated toward zero before being compared with the view's
                // actual height; for example, 120.9f becomes 120.
                int currentHeightF = (int) currentHeight;
                // When the view already has the end height, resizing is skipped but endCallback
                // still fires, so a caller past the tag check gets the end notice in every branch.
                if (currentHeightF != viewGroup.getHeight()) {
                    // A duration of 0 jumps straight to the end height without creating an
                    // animator.
                    if (duration == 0) {
                        ViewSizeUtils.setViewHeight(currentHeightF, viewGroup);
                        if (endCallback != null) {
                            endCallback.invoke();
                        }
                    } else {
                        // The animator starts at targetHeight and ends at currentHeight, for
                        // example from 0 to 240 for a view growing from nothing.
                        final ValueAnimator animator = ValueAnimator.ofInt((int) targetHeight, currentHeightF);
                        if (interpolator != null) {
                            animator.setInterpolator(interpolator);
                        }
                        // The expand and collapse branches handle heights the same way. They
                        // differ only in the trailing 1 or 0 given to ViewUpdateListener and the
                        // swapped 0 or 1 given to AnimatorCallbackListener.
                        animator.addUpdateListener(new ViewUpdateListener(viewGroup, updateCallback, 1));
                        animator.addListener(new AnimatorCallbackListener(viewGroup, endCallback, viewGroup, endCallback, viewGroup, 0));
                        animator.setDuration(duration);
                        animator.start();
                    }
                } else if (endCallback != null) {
                    endCallback.invoke();
                }
            } else {
                // These are the same steps as the expand branch; only the mode values given to the
                // listeners differ.
                int currentHeightF = (int) currentHeight;
                if (currentHeightF != viewGroup.getHeight()) {
                    if (duration == 0) {
                        ViewSizeUtils.setViewHeight(currentHeightF, viewGroup);
                        if (endCallback != null) {
                            endCallback.invoke();
                        }
                    } else {
                        final ValueAnimator animator = ValueAnimator.ofInt((int) targetHeight, currentHeightF);
                        if (interpolator != null) {
                            animator.setInterpolator(interpolator);
                        }
                        animator.addUpdateListener(new ViewUpdateListener(viewGroup, updateCallback, 0));
                        animator.addListener(new AnimatorCallbackListener(viewGroup, endCallback, viewGroup, endCallback, viewGroup, 1));
                        animator.setDuration(duration);
                        animator.start();
                    }
                } else if (endCallback != null) {
                    endCallback.invoke();
                }
            }
            // The icon changes at once rather than when the animation ends: the down icon when
            // expanding, the up icon when collapsing.
            imageView.setImageResource(expand ? downIcon : upIcon);
            // The tint colour depends on FeatureFlags2.isFeatureD(): magic_text_secondary_inverse
            // when it holds, magic_appbar_icon_dark otherwise. A null drawable skips tinting.
            if (tint) {
                if (FeatureFlags2.isFeatureD()) {
                    Drawable indicatorDrawable = imageView.getDrawable();
                    if (indicatorDrawable != null) {
                        CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, indicatorDrawable);
                    }
                } else {
                    Drawable indicatorDrawable = imageView.getDrawable();
                    if (indicatorDrawable != null) {
                        CommonUtils.tintDrawable(R.color.magic_appbar_icon_dark, null, indicatorDrawable);
                    }
                }
            }
        }
    }
}
