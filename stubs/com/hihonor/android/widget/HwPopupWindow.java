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

    /** Window blur of the device framework: not available here, the popup keeps its background drawable. */
    public void setBlurEnabled(boolean enabled, int cornerSize) {
    }

    /** Blur style (light / dark material) of the device framework: no blur here, nothing to style. */
    public void setBlurStyle(int style) {
    }
}
