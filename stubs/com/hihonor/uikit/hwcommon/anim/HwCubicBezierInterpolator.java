// Stand-in for the device maker's uikit HwCubicBezierInterpolator, which no registry serves: a cubic Bezier time interpolator (PathInterpolator with the two control points).
package com.hihonor.uikit.hwcommon.anim;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class HwCubicBezierInterpolator implements Interpolator {
    private final PathInterpolator delegate;

    public HwCubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        delegate = new PathInterpolator(x1, y1, x2, y2);
    }

    @Override
    public float getInterpolation(float input) {
        return delegate.getInterpolation(input);
    }
}
