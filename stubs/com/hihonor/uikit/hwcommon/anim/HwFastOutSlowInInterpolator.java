// Stand-in for the device maker's uikit HwFastOutSlowInInterpolator, which no registry serves: the standard fast-out-slow-in curve (0.4, 0, 0.2, 1).
package com.hihonor.uikit.hwcommon.anim;

public class HwFastOutSlowInInterpolator extends HwCubicBezierInterpolator {
    public HwFastOutSlowInInterpolator() {
        super(0.4f, 0.0f, 0.2f, 1.0f);
    }
}
