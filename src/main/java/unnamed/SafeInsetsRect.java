/*
 * Holds a view and the rect of its safe insets, computed once at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.hihonor.uikit.hwwidgetsafeinsets.widget.HwSafeInsetsShareImpl;

/**
 * 安全区实体类,包含安全区属性,控件对象
 */
public final class SafeInsetsRect {
    public final Rect rect = new Rect();

    /**
     * 各种安全区 默认1
     */
    public int mode = 1;

    public final View view;

    public SafeInsetsRect(HwSafeInsetsShareImpl impl, View view, int mode) {
        this.view = view;
        // Only 2 is taken from the argument; any other value leaves mode at 1, which selects the
        // second inset source.
        if (mode == 2) {
            this.mode = mode;
        }

        if (this.mode == 2) {
            this.rect.set(HwSafeInsetsShareImpl.a(impl, view));
        } else {
            this.rect.set(HwSafeInsetsShareImpl.b(impl, view));
        }

    }
}
