/*
 * Wraps Context service binding and unbinding. Ordinary ServiceConnections are remembered in
 * boundConnections so that unbind releases the one that was bound. ConnectionState connections
 * skip the map on both paths. bindService refuses a component whose package is flagged as stopped,
 * and drops the map entry when binding fails or throws. unbindService swallows the usual unbind
 * exceptions.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to itself; putIfAbsent keeps the first stored value.
     */
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    /**
     * Double-checked locking on the volatile field creates a single tracker even with concurrent
     * first calls.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        java.util.Objects.requireNonNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof ConnectionState)) {
            ConcurrentHashMap concurrentHashMap = this.boundConnections;
            // A connection this tracker did not record falls through to the direct unbind below.
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection boundConnection = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(boundConnection);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                        // Unbinding errors are ignored
                    }
                } finally {
                    // The entry is removed even if the lookup or unbind throws.
                    concurrentHashMap.remove(serviceConnection);
                }
                return;
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // Unbinding errors are ignored
        }
    }

    public final boolean bindService(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        // Only intents naming an explicit component are checked for a stopped package.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // ApplicationInfo.FLAG_STOPPED
                if ((DgaHolder.getManager(context).manager.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    // Binding is refused without touching the map, so unbindService later finds no
                    // entry for this connection.
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown package: try to bind anyway
            }
        }
        if (!(serviceConnection instanceof ConnectionState)) {
            ConcurrentHashMap concurrentHashMap = this.boundConnections;
            // The entry is added before binding; binding the same connection again leaves a single
            // entry.
            ServiceConnection serviceConnection3 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection3 != null && serviceConnection != serviceConnection3) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            boolean z;
            try {
                // With an executor, the API 29+ overload runs connection callbacks on it;
                // otherwise the three-argument form is used.
                if (executor != null) {
                    z = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    z = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable th) {
                // The two-argument remove deletes the entry only if it still maps to this
                // connection, then the error is rethrown.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            // A false result from bindService also undoes the registration, so no stale entry
            // remains.
            if (!z) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
            return true;
        }
        if (executor != null) {
            return context.bindService(intent, i, executor, serviceConnection);
        }
        return context.bindService(intent, serviceConnection, i);
    }
}
