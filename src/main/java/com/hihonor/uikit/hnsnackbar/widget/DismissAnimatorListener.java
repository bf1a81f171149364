/*
 * Finishes a SnackBarController's dismissal when its hide animation ends, with the int mode fixed
 * at construction choosing which controller step runs.
 */
package com.hihonor.uikit.hnsnackbar.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 动画监听器
 */
public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 hides the view and calls dispatchDismiss(0); any other value calls onHidden.
     */
    public final int mode;

    public final SnackBarController snackBar;

    public DismissAnimatorListener(SnackBarController baseSnackBar, int mode) {
        this.mode = mode;
        this.snackBar = baseSnackBar;
    }

    /**
     * 动画结束监听回调
     *
     * @param animation animation
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.mode;
        SnackBarController baseSnackBar = this.snackBar;
        switch (i) {
            case 0:
                // A detached view is left as it is, but the dismiss is dispatched either way.
                if (baseSnackBar.view.getParent() != null) {
                    baseSnackBar.view.setVisibility(View.GONE);
                }
                baseSnackBar.dispatchDismiss(0);
                return;
            default:
                baseSnackBar.onHidden();
                return;
        }
    }
}
