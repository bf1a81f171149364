// Stand-in for the device maker's uikit HwScrollView, which no registry serves: a plain ScrollView.
package com.hihonor.uikit.hwscrollview.widget;

import android.content.Context;
import android.util.AttributeSet;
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

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** Whether the padding area counts as visible to the user; kept for callers, the plain ScrollView ignores it. */
    public void setPaddingAreaVisibleToUser(boolean visible) {
        this.paddingAreaVisible = visible;
    }

    private boolean paddingAreaVisible;
}
