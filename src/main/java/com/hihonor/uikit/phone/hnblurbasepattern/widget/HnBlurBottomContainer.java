// The phone variant of the uikit HnBlurBottomContainer (HwWidgetInstantiator picks it on this device type); the base class stands in src/main/java.
package com.hihonor.uikit.phone.hnblurbasepattern.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HnBlurBottomContainer extends com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBottomContainer {
    public HnBlurBottomContainer(Context context) {
        super(context);
    }

    public HnBlurBottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnBlurBottomContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHonorWidgetName() {
        return HnBlurBottomContainer.class.getName();
    }
}
