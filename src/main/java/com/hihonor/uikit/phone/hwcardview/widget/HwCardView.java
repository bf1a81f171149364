// The phone variant of the uikit HwCardView (HwWidgetInstantiator picks it on this device type); the base class stands in src/main/java.
package com.hihonor.uikit.phone.hwcardview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwCardView extends com.hihonor.uikit.hwcardview.widget.HwCardView {
    public HwCardView(Context context) {
        super(context);
    }

    public HwCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHonorWidgetName() {
        return HwCardView.class.getName();
    }
}
