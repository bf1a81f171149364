/*
 * Eases in on a fifth-power curve: input 0.5 gives 0.03125, so motion starts very slowly.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.view.animation.Interpolator;

/**
 * 插值器
 */
public final class EaseInQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return input * input * input * input * input;
    }
}
