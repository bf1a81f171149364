/*
 * Drives system-bar visibility and light bar appearance through a WindowInsetsController. Each
 * appearance toggle also sets or clears the matching legacy decor-view flag when a window has been
 * assigned; with window null, only the controller is changed. IME hiding is routed to the host's
 * delegate rather than the controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class ModernWindowController extends BaseWindowController {
    /**
     * Optional and assigned from outside; it only affects the legacy systemUiVisibility flags.
     */
    public Window window;
    public final WindowInsetsController controller;
    public final TypedDelegate host;

    public ModernWindowController(WindowInsetsController windowInsetsController, TypedDelegate typedDelegate) {
        super(9);
        this.controller = windowInsetsController;
        this.host = typedDelegate;
    }

    @Override // unnamed.BaseWindowController
    public final boolean isAvailable() {
        // Bit 8 is APPEARANCE_LIGHT_STATUS_BARS, so this reports whether light status bars are
        // currently requested.
        return (this.controller.getSystemBarsAppearance() & 8) != 0;
    }

    @Override // unnamed.BaseWindowController
    public final void reset() {
        // 7 combines the status-bar, navigation-bar and caption-bar inset type bits.
        this.controller.show(7);
    }

    @Override // unnamed.BaseWindowController
    public final void setEnabled(boolean enabled) {
        Window window = this.window;
        WindowInsetsController windowInsetsController = this.controller;
        if (enabled) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; clearing uses its complement, −17.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsCompat.setLightNavigationBars(windowInsetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-17));
        }
        InsetsCompat.clearLightNavigationBars(windowInsetsController);
    }

    @Override // unnamed.BaseWindowController
    public final void setMode(int i) {
        // type 8 is the IME, which is hidden through the delegate instead of the controller
        if ((i & 8) != 0) {
            ((AnalyticsHolder) this.host.delegate).hideSoftInput();
        }
        // Removes the IME bit before calling hide. For example, 9 hides the keyboard via the
        // delegate and the status bars via the controller.
        this.controller.hide(i & (-9));
    }

    @Override // unnamed.BaseWindowController
    public final void setTracking(boolean tracking) {
        Window window = this.window;
        WindowInsetsController windowInsetsController = this.controller;
        if (tracking) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; −8193 clears only that bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsCompat.setLightStatusBars(windowInsetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
        }
        InsetsCompat.clearLightStatusBars(windowInsetsController);
    }
}
