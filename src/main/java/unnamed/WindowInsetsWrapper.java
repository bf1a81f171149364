/*
 * Version-dependent wrapper around platform WindowInsets. Every instance delegates to an InsetsSet
 * implementation chosen by SDK level, and the system-window inset getters read that
 * implementation's outer insets. Instances come from platform insets, from copying another
 * wrapper, or from toWindowInsetsCompat, which also feeds in the view's root insets when the view
 * is attached. equals and hashCode depend only on the implementation object.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsWrapper {
    public static WindowInsetsWrapper CONSUMED;
    public final InsetsSet impl;

    static {
        // SDK 30 and above share the WindowInsetsCompatImpl2 constant, while earlier levels use
        // InsetsSet.DEFAULT.
        if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = WindowInsetsCompatImpl2.CONSUMED;
        } else {
            CONSUMED = InsetsSet.DEFAULT;
        }
    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsCompatImpl2(this, windowInsets);
        } else {
            this.impl = new GestureAwareWindowInsets(this, windowInsets);
        }
    }

    public WindowInsetsWrapper(WindowInsetsWrapper other) {
        if (other != null) {
            InsetsSet otherImpl = other.impl;
            // The first matching check decides the copy's implementation class, so a type that
            // passes several checks is copied as the earliest one. Below SDK 30, a
            // WindowInsetsCompatImpl2 falls through to the later checks.
            if (Build.VERSION.SDK_INT >= 30 && otherImpl instanceof WindowInsetsCompatImpl2) {
                this.impl = new WindowInsetsCompatImpl2(this, (WindowInsetsCompatImpl2) otherImpl);
            } else if (otherImpl instanceof GestureAwareWindowInsets) {
                this.impl = new GestureAwareWindowInsets(this, (GestureAwareWindowInsets) otherImpl);
            } else if (otherImpl instanceof CutoutAwareInsets) {
                this.impl = new CutoutAwareInsets(this, (CutoutAwareInsets) otherImpl);
            } else if (otherImpl instanceof StableAwareInsets) {
                this.impl = new StableAwareInsets(this, (StableAwareInsets) otherImpl);
            } else if (otherImpl instanceof WindowInsetsCompatLegacy) {
                this.impl = new WindowInsetsCompatLegacy(this, (WindowInsetsCompatLegacy) otherImpl);
            } else {
                this.impl = new InsetsSet(this);
            }
            otherImpl.copyStateInto(this);
        } else {
            // A null source yields a wrapper holding a plain InsetsSet.
            this.impl = new InsetsSet(this);
        }
    }

    public static ScreenInsets subtract(ScreenInsets screenInsets, int i, int i2, int i3, int i4) {
        // Each side is reduced and clamped at zero; e.g. (10, 5, 0, 0) minus (4, 8, 0, 0) gives
        // (6, 0, 0, 0).
        int iMax = Math.max(0, screenInsets.left - i);
        int iMax2 = Math.max(0, screenInsets.top - i2);
        int iMax3 = Math.max(0, screenInsets.right - i3);
        int iMax4 = Math.max(0, screenInsets.bottom - i4);
        // When no side changed, as when every amount is zero and the sides are non-negative, the
        // original instance is returned instead of a new one.
        return (iMax == screenInsets.left && iMax2 == screenInsets.top && iMax3 == screenInsets.right && iMax4 == screenInsets.bottom) ? screenInsets : ScreenInsets.of(iMax, iMax2, iMax3, iMax4);
    }

    public static WindowInsetsWrapper toWindowInsetsCompat(View view, WindowInsets windowInsets) {
        // Null platform insets throw a NullPointerException here rather than producing an empty
        // wrapper.
        WindowInsetsWrapper windowInsetsCompat = new WindowInsetsWrapper((WindowInsets) Objects.requireNonNull(windowInsets));
        if (view != null) {
            // Root insets are applied only for a non-null view attached to a window; otherwise the
            // wrapper holds just the given insets.
            if (ViewAttachHelper.isAttachedToWindow(view)) {
                WindowInsetsWrapper windowInsetsCompatRootInsets = RootInsetsProvider.getRootInsets(view);
                InsetsSet insetsSet = windowInsetsCompat.impl;
                insetsSet.onChanged(windowInsetsCompatRootInsets);
                insetsSet.applyToView(view.getRootView());
            }
        }
        return windowInsetsCompat;
    }

    public final int getSystemWindowInsetBottom() {
        return this.impl.getOuter().bottom;
    }

    public final int getSystemWindowInsetLeft() {
        return this.impl.getOuter().left;
    }

    public final int getSystemWindowInsetRight() {
        return this.impl.getOuter().right;
    }

    public final int getSystemWindowInsetTop() {
        return this.impl.getOuter().top;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsWrapper)) {
            return false;
        }
        return ObjectsUtil.equal(this.impl, ((WindowInsetsWrapper) obj).impl);
    }

    public final WindowInsets toWindowInsets() {
        InsetsSet insetsSet = this.impl;
        if (insetsSet instanceof WindowInsetsCompatLegacy) {
            return ((WindowInsetsCompatLegacy) insetsSet).platformInsets;
        }
        // Any implementation that is not a WindowInsetsCompatLegacy yields null.
        return null;
    }

    public final int hashCode() {
        InsetsSet insetsSet = this.impl;
        return insetsSet == null ? 0 : insetsSet.hashCode();
    }
}
