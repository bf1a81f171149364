/*
 * Shows and hides the soft keyboard through a WindowInsetsController, falling back to the
 * inherited ImeHideAction behaviour when none is available. The explicit controller field takes
 * priority, then the anchor view's own controller, and only when both are missing does the
 * superclass act.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftKeyboardController extends ImeHideAction {
    /**
     * May be null. It then neither provides a controller nor allows the InputMethodManager hide
     * call.
     */
    public View anchorView2;
    /**
     * When set, this controller is used instead of the anchor view's controller.
     */
    public WindowInsetsController controller;

    public SoftKeyboardController(View view) {
        super(view);
    }

    @Override // unnamed.ImeHideAction
    public final void focusInput() {
        View view = this.anchorView2;
        // The InputMethodManager is queried only below Android 13.
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = this.controller;
        if (windowInsetsController == null) {
            windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        }
        // When a controller exists, the IME is shown through it and the superclass is skipped.
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
            return;
        }
        super.focusInput();
    }

    @Override // unnamed.ImeHideAction
    public final void hideKeyboard() {
        View view = this.anchorView2;
        WindowInsetsController windowInsetsController = this.controller;
        if (windowInsetsController == null) {
            windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        }
        if (windowInsetsController != null) {
            // The listener is registered before the flag is read, so a callback made during
            // registration can set it first.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ImeControllableListener listener = new ImeControllableListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            // Fall back to InputMethodManager when the listener has not set the flag.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed at once, so it only affects this call, and the insets hide
            // always runs afterwards.
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached only when there is neither a controller nor a view with a controller.
        super.hideKeyboard();
    }
}
