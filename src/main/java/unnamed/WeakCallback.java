package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds the token weakly, so the callback does not keep it alive.
 */
public final class WeakCallback {
    public final WeakReference ref;
    public boolean active;
    public int position;

    public WeakCallback(int populationSize, SnackBarToken token) {
        this.ref = new WeakReference(token);
        this.position = populationSize;
    }
}
