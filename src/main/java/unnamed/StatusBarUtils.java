/*
 * Static helpers for system bar geometry and appearance. The inset getters read one edge of one
 * inset type from a view's root window insets, and return 0 when the view has no root insets, for
 * example before it is attached. getStatusBarHeight needs no view and instead returns a value that
 * dimenLazy computes once. The two appearance setters rewrite the decor view's system UI
 * visibility flags, and setSystemBarColors also sets the bar colors and chooses the flags
 * according to dark mode.
 */
package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StatusBarUtils {

    /**
     * Computed by UiConfigProvider(12) on the first getStatusBarHeight call and then cached. The
     * value must be a Number.
     */
    public static final Lazy dimenLazy = LazyKt.lazy(new UiConfigProvider(12));

    // Both values are created and then discarded.
    static {
        new TypedValue();
        LazyKt.lazy(new UiConfigProvider(13));
    }

    /**
     * Uses inset type 128, which is WindowInsetsCompat.Type display cutout, and returns only its
     * bottom edge.
     */
    public static final int getDisplayCutoutInset(View view) {
        Insets insets;
        int bottom;
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
        if (rootInsets != null) {
            insets = rootInsets.getInsets(128);
        } else {
            insets = null;
        }
        if (insets != null) {
            bottom = insets.bottom;
        } else {
            bottom = 0;
        }
        return bottom;
    }

    /**
     * Returns the bottom edge of the navigation bar insets (type 2). The Kotlin check rejects a
     * null view before the insets are read.
     */
    public static final int getNavigationBarInset(View view) {
        Insets insets;
        int bottom;
        Intrinsics.checkNotNullParameter(view, "view");
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
        if (rootInsets != null) {
            insets = rootInsets.getInsets(2);
        } else {
            insets = null;
        }
        if (insets != null) {
            bottom = insets.bottom;
        } else {
            bottom = 0;
        }
        return bottom;
    }

    /**
     * The status bar's height as the view's root insets give it (top of the status bar inset type,
     * 1), or 0 while the root insets are unavailable (ImeSearchController then takes
     * getStatusBarHeight()).
     */
    public static final int statusBarHeight(View view) {
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
        Insets insets = rootInsets != null ? rootInsets.getInsets(1) : null;
        return insets != null ? insets.top : 0;
    }

    /**
     * Unlike statusBarHeight(View), this needs no view: it returns the lazily cached value.
     */
    public static final int getStatusBarHeight() {
        return ((Number) dimenLazy.getValue()).intValue();
    }

    /**
     * Applies the same flags regardless of dark mode. -5 clears bit 4, 7936 sets bits 256 through
     * 4096, and ~8208 then removes bits 16 and 8192.
     */
    public static final void setLightSystemUi(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        // Sets the layout flags and clears the light status and navigation bar flags.
        window.getDecorView().setSystemUiVisibility(((systemUiVisibility & -5) | 7936) & ~8208);
    }

    public static final void setSystemBarColors(Activity activity, int color) {
        int systemUiVisibility;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(16777216);
        int baseVisibility = window.getDecorView().getSystemUiVisibility() & -5;
        int layoutVisibility = baseVisibility | 7936;
        // In dark mode, both bits of 8208 (8192 and 16) are cleared. In light mode, 16128 is ORed
        // into the base; 16128 is 7936 plus 8192, so bit 8192 is set while bit 16 keeps its
        // previous state.
        if (ViewUtils2.isDarkMode()) {
            LogUtils utils = LogUtils.INSTANCE;
            systemUiVisibility = layoutVisibility & ~8208;
        } else {
            LogUtils utils = LogUtils.INSTANCE;
            systemUiVisibility = baseVisibility | 16128;
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }
}
