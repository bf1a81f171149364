/*
 * Copies one bit of the controllable-insets mask into an AtomicBoolean supplied by the caller, so
 * other code holding that object can read it from any thread.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.imeVisible = atomicBoolean;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // Each callback overwrites the flag: mask 9 sets it true, mask 1 sets it false.
        this.imeVisible.set((i & 8) != 0);
    }
}
