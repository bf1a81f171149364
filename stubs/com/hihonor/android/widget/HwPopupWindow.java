// Stand-in for the device maker's framework extension HwPopupWindow (com.hihonor.android.*, on the device only), which no registry serves: a plain android.widget.PopupWindow.
package com.hihonor.android.widget;

import android.view.View;
import android.widget.PopupWindow;

public class HwPopupWindow extends PopupWindow {
    public HwPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public HwPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
