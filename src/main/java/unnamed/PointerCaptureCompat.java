/*
 * Forwards a pointer capture change straight to the given window callback.
 */
package unnamed;

import android.view.Window;

public abstract class PointerCaptureCompat {

    public static void notifyPointerCaptureChanged(Window.Callback callback, boolean z) {
        callback.onPointerCaptureChanged(z);
    }
}
