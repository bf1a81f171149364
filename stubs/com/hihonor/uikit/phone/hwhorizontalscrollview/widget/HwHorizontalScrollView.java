// Stand-in for the device maker's uikit HwHorizontalScrollView, which no registry serves: the phone variant of the uikit HwHorizontalScrollView.
package com.hihonor.uikit.phone.hwhorizontalscrollview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwHorizontalScrollView extends com.hihonor.uikit.hwhorizontalscrollview.widget.HwHorizontalScrollView {
    public HwHorizontalScrollView(Context context) {
        super(context);
    }

    public HwHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
