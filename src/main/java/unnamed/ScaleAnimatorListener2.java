/*
 * Animator update listener that applies the animated Float to both the X and Y scale of the view,
 * keeping the scale uniform.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

public final class ScaleAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ScaleAnimatorListener2(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A null animator is logged and ignored instead of throwing.
        if (valueAnimator == null) {
            HnLogger.error("DefaultItemAnimator", "animatorScale: onAnimationUpdate: animation is null");
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Values that are not Float, such as those from an int animator, leave the view unchanged.
        if (animatedValue instanceof Float) {
            float fFloatValue = ((Number) animatedValue).floatValue();
            this.view.setScaleX(fFloatValue);
            this.view.setScaleY(fFloatValue);
        }
    }
}
