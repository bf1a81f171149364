/*
 * Per-thread state: current() creates one instance per thread on first use and caches it in
 * threadInstance. Each thread therefore works with its own entries map, pending list, flush task,
 * listener and flush bookkeeping. None of these containers is synchronised, so sharing one
 * instance across threads is not covered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThreadLocalState {

    public final HashMap entries = new HashMap();
    public final ArrayList pendingList = new ArrayList();
    public final GestureListenerDetector flushTask = new GestureListenerDetector(this, 25);
    public FrameScheduler2 listener;
    public long lastFlushTime = 0;
    public boolean flushing = false;

    public static final ThreadLocal threadInstance = new ThreadLocal();

    public static ThreadLocalState current() {
        ThreadLocalState instance = (ThreadLocalState) threadInstance.get();
        // The first call on a thread creates and stores its instance; later calls on that thread
        // return the same one.
        if (instance == null) {
            instance = new ThreadLocalState();
            threadInstance.set(instance);
        }
        return instance;
    }
}
