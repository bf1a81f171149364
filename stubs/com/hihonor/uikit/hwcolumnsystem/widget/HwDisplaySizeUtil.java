// Stand-in for the device maker's uikit HwDisplaySizeUtil, which no registry serves: display size queries. The safe insets of the maker side-region display are none on this device.
package com.hihonor.uikit.hwcolumnsystem.widget;

import android.graphics.Rect;

public final class HwDisplaySizeUtil {
    private HwDisplaySizeUtil() {
    }

    /** The insets the maker curved (side-region) display keeps clear; this display has none. */
    public static Rect getDisplaySafeInsets() {
        return new Rect();
    }
}
