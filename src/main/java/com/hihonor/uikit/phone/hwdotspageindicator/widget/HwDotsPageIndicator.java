// The phone variant of the uikit HwDotsPageIndicator (HwWidgetInstantiator picks it on this device type); the base class stands in src/main/java.
package com.hihonor.uikit.phone.hwdotspageindicator.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwDotsPageIndicator extends com.hihonor.uikit.hwdotspageindicator.widget.HwDotsPageIndicator {
    public HwDotsPageIndicator(Context context) {
        super(context);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHonorWidgetName() {
        return HwDotsPageIndicator.class.getName();
    }
}
