/*
 * Copies each frame of a ValueAnimator onto one view, either as its alpha or as a uniform scale,
 * depending on the mode fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int mode;

    public AlphaScaleAnimatorListener(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.target;
        // Mode 0 drives alpha, and any other value drives scale, not just 1.
        switch (this.mode) {
            case 0:
                if (valueAnimator == null) {
                    HnLogger.error("DefaultItemAnimator", "getAlphaAnimatorUpdateListener: onAnimationUpdate: animation is null");
                    return;
                }
                // The animator must produce Float values; any other value type fails this cast
                // with a ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // A null view turns the update into a silent no-op, while a null animator is
                // logged.
                if (view != null) {
                    view.setAlpha(floatValue);
                    return;
                }
                return;
            default:
                if (valueAnimator == null) {
                    HnLogger.error("DefaultItemAnimator", "getScaleAnimatorUpdateListener: onAnimationUpdate: animation is null");
                    return;
                }
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                if (view != null) {
                    // X and Y get the same value, so the view scales evenly; for example, 0.5f
                    // halves both dimensions.
                    view.setScaleX(floatValue2);
                    view.setScaleY(floatValue2);
                    return;
                }
                return;
        }
    }
}
