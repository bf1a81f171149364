// Stand-in for the device maker's uikit HwSafeInsetsShareImpl, which no registry serves: the insets a widget keeps
// clear of, read from the view's window insets (b: the display cutout's safe insets; a, for a widget that also
// keeps clear of the system bars: the system window insets).
package com.hihonor.uikit.hwwidgetsafeinsets.widget;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public class HwSafeInsetsShareImpl {
    public static Rect a(HwSafeInsetsShareImpl impl, View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return new Rect();
        }
        return new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public static Rect b(HwSafeInsetsShareImpl impl, View view) {
        WindowInsets insets = view.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) {
            return new Rect();
        }
        return new Rect(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(),
                cutout.getSafeInsetBottom());
    }
}
