/*
 * Keeps one process-wide ServiceSupervisor together with the unbind half of its per-key connection
 * bookkeeping. getInstance creates the supervisor lazily under LOCK. unbindService removes one
 * GmsServiceConnection from the ConnectionState kept for a service key, and once the last
 * connection is gone it schedules a delayed message on the supervisor's handler instead of acting
 * at once.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
  public static final Object LOCK = new Object();
  public static ServiceSupervisor instance;
  public static HandlerThread handlerThread;

  public static ServiceSupervisor getInstance(Context context) {
    synchronized (LOCK) {
      if (instance == null) {
        // Built from the application context, not the caller's, and bound to the main looper.
        instance = new ServiceSupervisor(context.getApplicationContext(), context.getMainLooper());
      }
    }
    return instance;
  }

  public abstract boolean bindService(
      ConnectionKey connectionKey, GmsServiceConnection serviceConnection, String tag, Executor executor);

  public final void unbindService(String str, String str2, GmsServiceConnection serviceConnection, boolean z) {
    ConnectionKey config = new ConnectionKey(str, str2, z);
    // Because of this cast, the method works only on an instance that is a ServiceSupervisor.
    ServiceSupervisor supervisor = (ServiceSupervisor) this;
    synchronized (supervisor.connectionStates) {
      ConnectionState connectionStatus = (ConnectionState) supervisor.connectionStates.get(config);
      if (connectionStatus == null) {
        throw new IllegalStateException("Nonexistent connection status for service config: ".concat(config.toString()));
      } else if (connectionStatus.connections.containsKey(serviceConnection)) {
        connectionStatus.connections.remove(serviceConnection);
        if (connectionStatus.connections.isEmpty()) {
          // Only removing the last connection for a key schedules message 0 carrying that key,
          // delayed by unbindDelayMs; earlier removals just shrink the map.
          Message msg = supervisor.handler.obtainMessage(0, config);
          supervisor.handler.sendMessageDelayed(msg, supervisor.unbindDelayMs);
        }
      } else {
        throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=".concat(config.toString()));
      }
    }
  }
}
