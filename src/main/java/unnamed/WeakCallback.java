/*
 * Pairs a duration with a weakly held SnackBarToken, so this holder does not keep the token alive.
 * active starts false.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallback {
    public final WeakReference callback;
    public boolean active;
    public int duration;

    public WeakCallback(int duration, SnackBarToken token) {
        this.callback = new WeakReference(token);
        this.duration = duration;
    }
}
