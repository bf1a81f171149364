/*
 * Provides static wrappers that forward to a View's own insets methods. They dispatch insets
 * through its hierarchy, apply them to the view itself, or request a new insets pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static WindowInsets dispatchInsets(View receiver, WindowInsets insets) {
        return receiver.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets applyInsets(View receiver, WindowInsets insets) {
        return receiver.onApplyWindowInsets(insets);
    }

    public static void requestInsets(View receiver) {
        receiver.requestApplyInsets();
    }
}
