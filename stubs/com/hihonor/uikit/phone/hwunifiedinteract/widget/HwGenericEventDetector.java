// Stand-in for the device maker's uikit HwGenericEventDetector, which no registry serves: the phone variant of the uikit HwGenericEventDetector.
package com.hihonor.uikit.phone.hwunifiedinteract.widget;

import android.content.Context;

public class HwGenericEventDetector extends com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector {
    public HwGenericEventDetector(Context context) {
        super(context);
    }
}
