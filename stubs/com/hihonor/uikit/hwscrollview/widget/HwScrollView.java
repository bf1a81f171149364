// Stand-in for the device maker's uikit HwScrollView, which no registry serves: a plain ScrollView.
package com.hihonor.uikit.hwscrollview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class HwScrollView extends ScrollView {
    public HwScrollView(Context context) {
        super(context);
    }

    public HwScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Scrolls by a generic-motion (wheel) vertical distance, in wheel units scaled as the platform ScrollView does. */
    public static void a(HwScrollView view, float distanceY) {
        float factor = ViewConfiguration.get(view.getContext()).getScaledVerticalScrollFactor();
        view.scrollBy(0, Math.round(distanceY * factor));
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** Whether the padding area counts as visible to the user; kept for callers, the plain ScrollView ignores it. */
    public void setPaddingAreaVisibleToUser(boolean visible) {
        this.paddingAreaVisible = visible;
    }

    private boolean paddingAreaVisible;
}
