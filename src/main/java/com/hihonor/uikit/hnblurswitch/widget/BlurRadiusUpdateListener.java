/*
 * On each animation frame, scales the blur radii captured at construction by the animated fraction
 * and pushes them to the adapter's HnBlurSwitch.
 */
package com.hihonor.uikit.hnblurswitch.widget;

import android.animation.ValueAnimator;

public final class BlurRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicBlurAdapter adapter;

    public final float radiusX;

    public final float radiusY;

    public BlurRadiusUpdateListener(DynamicBlurAdapter adapter, float radiusX, float radiusY) {
        this.adapter = adapter;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        // With radii 20 and 10 and an animated value of 0.5, the switch receives 10 and 5.
        adapter.blurSwitch.setBlurRadius(radiusX * value, radiusY * value);
        // Reapplies the adapter's enabled flag on every frame after the radius change.
        adapter.blurSwitch.setViewBlurEnable(adapter.blurEnabled);
    }
}
