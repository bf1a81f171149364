/*
 * A Runnable whose run() does nothing.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable(AccessMarker marker) {
        this();
    }

    @Override
    public void run() {
    }

    private EmptyRunnable() {
    }
}
