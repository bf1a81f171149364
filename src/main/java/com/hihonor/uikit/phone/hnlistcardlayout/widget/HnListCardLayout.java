// The phone variant of the uikit HnListCardLayout (HwWidgetInstantiator picks it on this device type); the base class stands in src/main/java under com.hihonor.uikit.hwcardview.widget.
package com.hihonor.uikit.phone.hnlistcardlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HnListCardLayout extends com.hihonor.uikit.hwcardview.widget.HnListCardLayout {
    public HnListCardLayout(Context context) {
        super(context);
    }

    public HnListCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnListCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHonorWidgetName() {
        return HnListCardLayout.class.getName();
    }
}
