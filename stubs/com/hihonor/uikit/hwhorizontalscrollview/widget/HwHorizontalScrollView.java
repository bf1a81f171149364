// Stand-in for the device maker's uikit HwHorizontalScrollView, which no registry serves: a plain HorizontalScrollView.
package com.hihonor.uikit.hwhorizontalscrollview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

public class HwHorizontalScrollView extends HorizontalScrollView {
    public HwHorizontalScrollView(Context context) {
        super(context);
    }

    public HwHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolls by a generic-motion (wheel) distance, in wheel units scaled as the platform HorizontalScrollView does:
     * the horizontal distance, or the vertical one when there is none; returns whether it scrolled.
     */
    public static boolean a(HwHorizontalScrollView view, float distanceX, float distanceY) {
        float distance = distanceX != 0f ? distanceX : distanceY;
        int delta = Math.round(distance * ViewConfiguration.get(view.getContext()).getScaledHorizontalScrollFactor());
        if (delta == 0 || !view.canScrollHorizontally(delta)) {
            return false;
        }
        view.scrollBy(delta, 0);
        return true;
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }
}
