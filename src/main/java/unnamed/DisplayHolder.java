/*
 * Holds a WindowManager; each event hands its current default display to the supplied callback,
 * and starting does nothing.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayHolder implements Callback3 {
    public final WindowManager windowManager;

    public DisplayHolder(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public final void onEvent(DisplayCallback displayCallback) {
        displayCallback.updateDisplay(this.windowManager.getDefaultDisplay());
    }

    @Override
    public final void onStart() {
    }
}
