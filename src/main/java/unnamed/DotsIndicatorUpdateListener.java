/*
 * Animator update listener that feeds each frame's animated Float to one of two dot-indicator
 * widgets chosen by kind and then asks it to redraw. The animator must produce Float values and
 * the view must match the kind, or the casts throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.hihonor.uikit.hwdotspageindicator.widget.HnDotsIndicator;
import com.hihonor.uikit.hwdotspageindicator.widget.HwDotsIndicator;

public final class DotsIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final View indicatorView;

    public DotsIndicatorUpdateListener(View view, int kind) {
        this.kind = kind;
        this.indicatorView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        View view = this.indicatorView;
        switch (kind) {
            case 0:
                // Kind 0 sets the distance scale and then refreshes the dots, so the new scale is
                // applied within the same frame.
                HnDotsIndicator.accessSetDistanceScale((HnDotsIndicator) view, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                HnDotsIndicator.accessRefreshDots((HnDotsIndicator) view);
                return;
            default:
                // Any other kind sets the animation progress; invalidate schedules the redraw that
                // shows it.
                HwDotsIndicator.setAnimationProgress((HwDotsIndicator) view, (Float) valueAnimator.getAnimatedValue());
                ((HwDotsIndicator) view).invalidate();
                return;
        }
    }
}
