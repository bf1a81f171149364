package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies a height animator's Int value to the card's layout params (kind 0 expanding, 1 collapsing;
 * both set the height the same way).
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final ViewGroup.LayoutParams params;
    public final int kind;

    public HeightUpdateListener(View view, ViewGroup.LayoutParams params, int kind) {
        this.view = view;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        params.height = (Integer) animator.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
