// Stand-in for the device maker's uikit HwKeyEventDetector, which no registry serves: the phone variant of the uikit HwKeyEventDetector.
package com.hihonor.uikit.phone.hwunifiedinteract.widget;

import android.content.Context;

public class HwKeyEventDetector extends com.hihonor.uikit.hwunifiedinteract.widget.HwKeyEventDetector {
    public HwKeyEventDetector(Context context) {
        super(context);
    }
}
