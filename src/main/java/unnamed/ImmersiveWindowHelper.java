/*
 * Handles status-bar appearance on top of t5a, reading from and writing to the light-status-bar
 * bit in the decor view's system UI visibility.
 */
package unnamed;

import android.view.Window;

public abstract class ImmersiveWindowHelper extends t5a {
    public ImmersiveWindowHelper(Window window, TypedDelegate topBar) {
        super(window, topBar);
    }

    @Override
    public final boolean isAppearanceLightStatusBars() {
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean light) {
        if (light) {
            // A light status bar first clears the translucent-status window flag and turns on
            // drawing of system bar backgrounds, and only then sets the light flag.
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(8192);
            return;
        }
        unsetSystemUiFlag(8192);
    }
}
