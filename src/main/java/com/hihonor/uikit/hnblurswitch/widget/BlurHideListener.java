/*
 * Listener that sets the adapter's blur view to GONE when the animation it is attached to ends.
 */
package com.hihonor.uikit.hnblurswitch.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class BlurHideListener extends AnimatorListenerAdapter {
    public final DynamicBlurAdapter adapter;

    public BlurHideListener(DynamicBlurAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled hide still leaves the
        // view GONE.
        this.adapter.blurView.getBlurView().setVisibility(View.GONE);
    }
}
