/*
 * Window insets implementation backed by platform WindowInsets that answers insets and visibility
 * queries by converting inset types to platform types.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompatImpl2 extends GestureAwareWindowInsets {
    /**
     * Shared wrapper of the platform's consumed insets, built without a view.
     */
    public static final WindowInsetsWrapper CONSUMED = WindowInsetsWrapper.toWindowInsetsCompat(null, WindowInsets.CONSUMED);

    public WindowInsetsCompatImpl2(WindowInsetsWrapper insetsCompat2, WindowInsets windowInsets) {
        super(insetsCompat2, windowInsets);
    }

    @Override
    public final void onWrapperAttached(View view) {
    }


    public WindowInsetsCompatImpl2(WindowInsetsWrapper insetsCompat2, WindowInsetsCompatImpl2 windowInsetsCompatImpl2) {
        super(insetsCompat2, windowInsetsCompatImpl2);
    }

    @Override
    public ScreenInsets getInsets(int i) {
        // Converts the type mask to the platform's type, queries platformInsets and wraps the
        // result as ScreenInsets; isVisible does the same conversion.
        return ScreenInsets.fromInsets(WindowInsetsApiHelper.getInsets(InsetsTypeConverter.toPlatformType(i), this.platformInsets));
    }

    @Override
    public boolean isVisible(int i) {
        return WindowInsetsApiHelper.isVisible(InsetsTypeConverter.toPlatformType(i), this.platformInsets);
    }
}
