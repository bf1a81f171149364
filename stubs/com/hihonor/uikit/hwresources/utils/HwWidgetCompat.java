// Stand-in for the device maker's uikit HwWidgetCompat, which no registry serves: wraps a widget context in its default theme when the caller theme does not set the widget style.
package com.hihonor.uikit.hwresources.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class HwWidgetCompat {
    private HwWidgetCompat() {
    }

    public static Context wrapContext(Context context, int defStyleAttr, int themeResId) {
        TypedValue value = new TypedValue();
        if (defStyleAttr != 0 && context.getTheme().resolveAttribute(defStyleAttr, value, true)) {
            return context;
        }
        return new ContextThemeWrapper(context, themeResId);
    }
}
