/*
 * Switches status-bar translucency. Enabling clears one window flag, adds another and sets system
 * UI flag 16; disabling only unsets flag 16 and leaves the window flags as they are.
 */
package unnamed;

import android.view.Window;

public final class WindowStatusBarImpl extends ImmersiveWindowHelper {
    public WindowStatusBarImpl(Window window, TypedDelegate delegate) {
        super(window, delegate);
    }

    @Override
    public final void setStatusBarTranslucent(boolean enabled) {
        if (enabled) {
            this.window.clearFlags(134217728);
            this.window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(16);
            return;
        }
        unsetSystemUiFlag(16);
    }
}
