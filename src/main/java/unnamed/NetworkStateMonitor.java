/*
 * Keeps one network state integer and notifies weakly held listeners when it changes. getInstance
 * lazily creates a single monitor, which registers a receiver for connectivity-change broadcasts.
 * setState updates the state under the lock, then calls each live listener outside it and drops
 * cleared references. The context constructor chains to the no-argument one, which creates the
 * listener list and lock that setState and getState rely on.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {
    public int state;
    public Object handler;
    public Object listeners;
    public Object lock;
    public static NetworkStateMonitor instance;

    public NetworkStateMonitor(Context context) {
        // this() must run first, since it creates the listener list and lock; without it setState
        // would synchronize on a null lock.
        this();
        this.handler = new Handler(Looper.getMainLooper());
        this.state = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new HomeKeyReceiver(this), filter);
    }

    /**
     * A null listener list becomes an empty list; otherwise the list is wrapped as an unmodifiable
     * view.
     */
    public NetworkStateMonitor(int state, String handler, ArrayList listeners, byte[] lock) {
        this.state = state;
        this.handler = handler;
        this.listeners = listeners == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(listeners);
        this.lock = lock;
    }

    /**
     * Static, taking the monitor explicitly. An unchanged state returns before any notification,
     * so repeating a state produces no callbacks.
     */
    public static void setState(int state, NetworkStateMonitor monitor) {
        synchronized (
                monitor.lock
        ) {
            if (monitor.state != state) {
                monitor.state = state;
            } else {
                return;
            }
        }

        // Listeners are notified after the lock is released; CopyOnWriteArrayList iterates a
        // snapshot, so removing entries in the loop does not disturb it.
        final Iterator listenerIterator = ((CopyOnWriteArrayList<WeakReference<NetworkStateListener>>) monitor.listeners).iterator();

        // Notify live listeners and drop the ones that were garbage collected.
        while (listenerIterator.hasNext()) {
            final WeakReference listenerRef = (WeakReference<NetworkStateListener>) listenerIterator.next();
            final NetworkStateListener listener = (NetworkStateListener) listenerRef.get();
            if (listener != null) {
                listener.onNetworkStateChanged(state);
            } else {
                ((CopyOnWriteArrayList<WeakReference<NetworkStateListener>>) monitor.listeners).remove(listenerRef);
            }
        }
    }

    /**
     * Class-level synchronization means concurrent first calls create and register only one
     * monitor; later calls ignore their context.
     */
    public static synchronized NetworkStateMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStateMonitor(context);
        }

        return instance;
    }

    /**
     * Reads under the same lock that setState writes under.
     */
    public final int getState() {
        synchronized (this.lock) {
            return this.state;
        }
    }

    public NetworkStateMonitor() {
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
    }
}
