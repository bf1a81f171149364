/*
 * Eases out as 1 plus (input minus 1) to the fifth power: input 0.5 gives 0.96875, so motion ends
 * gently.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float inputTx = input - 1.0f;
        return inputTx * inputTx * inputTx * inputTx * inputTx + 1.0f;
    }
}
