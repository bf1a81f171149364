// Stand-in for the device maker's uikit HwSubTabViewContainer, which no registry serves: a plain HorizontalScrollView that holds the sub-tabs.
package com.hihonor.uikit.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HwSubTabViewContainer extends HorizontalScrollView {
    public HwSubTabViewContainer(Context context) {
        super(context);
    }

    public HwSubTabViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSubTabViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }
}
