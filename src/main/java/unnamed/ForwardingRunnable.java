/*
 * Runnable that passes its stored listener to HwForwardingListener.b when run.
 */
package unnamed;

import com.hihonor.uikit.hwspinner.widget.HwForwardingListener;

public final class ForwardingRunnable implements Runnable {
    final HwForwardingListener listener;

    private ForwardingRunnable(HwForwardingListener listener) {
        this.listener = listener;
    }

    /**
     * The marker argument is ignored; it only gives this constructor a signature distinct from the
     * private one.
     */
    public ForwardingRunnable(HwForwardingListener listener, AccessMarker marker) {
        this(listener);
    }

    @Override
    public void run() {
        HwForwardingListener.b(listener);
    }
}
