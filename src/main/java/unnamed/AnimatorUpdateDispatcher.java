/*
 * Feeds each animation frame into one of several widgets, picked by the kind number fixed at
 * construction. Each frame, the animator's current value or fraction is cast to the type that kind
 * expects and pushed into the target. The target must be of the class that kind casts to, or the
 * cast throws ClassCastException on the first frame. No state is kept between frames apart from
 * the two final fields.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwprogressbar.graphics.drawable.HwLoadingDrawableImpl;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabViewContainer;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Must be an instance of the class that kind's case casts to; it is never checked up front.
     */
    public final Object target;
    /**
     * Values 0 to 5 select the matching case; any other value falls through to the default sub-tab
     * scrolling branch.
     */
    public final int kind;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The animated Float is treated as a 0..1 fraction and scaled to an alpha byte,
                // truncating: 0.5 gives 127.5, which becomes 127, and 1.0 gives 255.
                int alpha = ((int) ((float) ((Float) animator.getAnimatedValue()).floatValue() * 255f));
                androidx.recyclerview.widget.FastScroller fastScroller = (androidx.recyclerview.widget.FastScroller) target;
                fastScroller.Y0.setAlpha(alpha);
                fastScroller.Z0.setAlpha(alpha);
                fastScroller.o1.invalidate();
                return;
            }
            case 1: {
                float value = ((Float) animator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable shapeDrawable = ((BottomSheetBehavior) target).i;
                // A null drawable means there is nothing to update, so the frame is ignored.
                if (shapeDrawable != null) {
                    pt5 state = shapeDrawable.a;
                    // The value is compared before writing so that an unchanged frame neither sets
                    // the flag nor triggers a redraw.
                    if (state.j != value) {
                        state.j = value;
                        shapeDrawable.e = true;
                        shapeDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ((TextInputLayout) target).s0.k(((Float) animator.getAnimatedValue()).floatValue());
                return;
            }
            case 3: {
                Object animatedValue = animator.getAnimatedValue();
                // A null animated value is skipped rather than unboxed, which would throw a
                // NullPointerException.
                if (animatedValue != null) {
                    ((CapsuleController) target).setCapsuleX(((float) ((Float) animatedValue)));
                }
                return;
            }
            case 4: {
                // The null check on the animator only guards the dereference; a non-null animator
                // must still yield a Float.
                if (animator != null) {
                    ((HwLoadingDrawableImpl) target).setProgress(((Float) animator.getAnimatedValue()).floatValue());
                }
                return;
            }
            case 5: {
                float fraction = animator.getAnimatedFraction();
                HwScrollbarView scrollbarView = (HwScrollbarView) target;
                float start = HwScrollbarView.b(scrollbarView);
                // Interpolates linearly by the animated fraction between what b and c return: b =
                // 10, c = 30 and fraction 0.25 give 10 + 20 * 0.25 = 15.
                HwScrollbarView.a(scrollbarView, ((HwScrollbarView.c(scrollbarView) - HwScrollbarView.b(scrollbarView)) * fraction + start));
                HwScrollbarView.d(scrollbarView);
                scrollbarView.postInvalidate();
                return;
            }
            default: {
                // Reached for every kind outside 0 to 5. The value must be an Integer and is used
                // as the x scroll offset with y held at 0.
                if (animator == null) {
                    HnLogger.warning("HwSubTabViewContainer", "Object animator in method ensureScrollAnimator should not be null.");
                } else {
                    ((HwSubTabViewContainer) target).scrollTo(((Integer) animator.getAnimatedValue()).intValue(), 0);
                }
                return;
            }
        }
    }
}
