/*
 * Applies each frame of a ValueAnimator to the controller's view, either as uniform scale or as
 * alpha, as chosen by the mode fixed at construction.
 */
package com.hihonor.uikit.hnsnackbar.widget;

import android.animation.ValueAnimator;

/**
 * AnimatorUpdateListener that handles both scale and alpha animations for the SnackBar view.
 */
public final class ScaleAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 writes the animated value to both scaleX and scaleY; any other value writes it to alpha.
     */
    public final int mode;

    public final SnackBarController snackBar;

    public ScaleAlphaAnimatorListener(SnackBarController snackBar, int mode) {
        this.mode = mode;
        this.snackBar = snackBar;
    }

    /**
     * 动画更新监听回调
     *
     * @param animation animation
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = this.mode;
        SnackBarController baseSnackBar = this.snackBar;
        switch (i) {
            case 0:
                // The animator must produce Float values, or this cast fails.
                float scale = (float) animation.getAnimatedValue();
                baseSnackBar.view.setScaleX(scale);
                baseSnackBar.view.setScaleY(scale);
                return;
            default:
                baseSnackBar.view.setAlpha((float) animation.getAnimatedValue());
                return;
        }
    }
}
