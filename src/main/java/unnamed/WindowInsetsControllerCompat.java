/*
 * Chooses an insets-controller implementation by API level: from API 30 it wraps the platform
 * WindowInsetsController, below that it uses WindowStatusBarImpl on the window. Both paths receive
 * a TypedDelegate built from the same view or controller, and setSystemBarsAppearance forwards to
 * whichever implementation was chosen.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public final InsetsControllerBase impl;

    /**
     * Always builds the API 30 implementation and sets no window, so callers must already hold a
     * platform controller.
     */
    public WindowInsetsControllerCompat(WindowInsetsController windowInsetsController) {
        this.impl = new InsetsControllerApi30(windowInsetsController, new TypedDelegate(windowInsetsController));
    }

    public WindowInsetsControllerCompat(Window window, View view) {
        TypedDelegate typedDelegate = new TypedDelegate(view);
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 insetsControllerApi30 = new InsetsControllerApi30(window.getInsetsController(), typedDelegate);
            // The window is recorded only on this Window-based path; the other constructor leaves
            // it unset.
            insetsControllerApi30.window = window;
            this.impl = insetsControllerApi30;
        } else {
            this.impl = new WindowStatusBarImpl(window, typedDelegate);
        }
    }

    public final void setSystemBarsAppearance(int i) {
        this.impl.setSystemBarsAppearance(i);
    }
}
