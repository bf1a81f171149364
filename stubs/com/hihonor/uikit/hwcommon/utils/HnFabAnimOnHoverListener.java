// Stand-in for the device maker's UI kit HnFabAnimOnHoverListener (com.hihonor.uikit.hwcommon), which no registry
// serves: the hover listener of a floating action button, which keeps the button whose scale its animator listener
// sets. The kit's hover animation is not rebuilt: a hover event is left to the view.
package com.hihonor.uikit.hwcommon.utils;

import android.view.MotionEvent;
import android.view.View;

public class HnFabAnimOnHoverListener implements View.OnHoverListener {
    private final View fab;

    public HnFabAnimOnHoverListener(View fab) {
        this.fab = fab;
    }

    /** The floating action button this listener animates. */
    public static View b(HnFabAnimOnHoverListener listener) {
        return listener.fab;
    }

    @Override
    public boolean onHover(View view, MotionEvent event) {
        return false;
    }

    /** Told the progress (0 to 1) of the button's zoom-out and zoom-reset animations. */
    public interface OnZoomAnimatorListener {
        void onZoomOutUpdate(float progress);

        void onZoomResetUpdate(float progress);
    }
}
