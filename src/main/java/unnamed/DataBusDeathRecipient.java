/*
 * Recovers from the death of the data-bus service binder. It closes open sessions, then, under the
 * client lock, drops the dead binder, reconnects and links a fresh death recipient. Finally it
 * re-adds each stored channel listener under the read lock. Nothing happens while
 * DataBusClient.instance is null, and a failed reconnect stops before any listener is re-added.
 */
package unnamed;

import android.os.IBinder;

import java.util.Collection;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class DataBusDeathRecipient implements IBinder.DeathRecipient {
    @Override
    public final void binderDied() {
        AppLog.info("NearbyInterface", "binderDied: DdmpDataBusService");
        if (DataBusClient.instance != null) {
            DataBusClient dataBusClient2 = DataBusClient.instance;
            // Sessions are closed before the lock is taken, with a filter built from null.
            SessionManager2.getInstance().closeSessions(new SessionCloseFilter(null));
            ReentrantLock lock = dataBusClient2.lock;
            lock.lock();
            try {
                // The dead binder is unlinked and cleared under the client lock (the one getBinder
                // takes), so no other thread sees it half torn down.
                if (dataBusClient2.binder != null) {
                    dataBusClient2.unlinkDeathRecipient();
                    dataBusClient2.binder = null;
                }
                // Binder is null here in both earlier cases, so a reconnect is always attempted.
                if (dataBusClient2.binder == null) {
                    dataBusClient2.connectService();
                    if (dataBusClient2.binder == null) {
                        AppLog.error("NearbyInterface", "init getService failed DdmpDataBusService");
                        // Returning inside try still runs the finally unlock, but the listeners
                        // then stay unregistered.
                        return;
                    }
                    dataBusClient2.linkDeathRecipient();
                }
            } finally {
                lock.unlock();
            }
            // re-register the listeners on the reconnected service
            Lock readLock = dataBusClient2.readLock;
            readLock.lock();
            try {
                for (ChannelListenerStub2 handler : dataBusClient2.entries.values()) {
                    dataBusClient2.addChannelListener(handler.appId, handler.deviceId, handler);
                }
            } finally {
                readLock.unlock();
            }
        }
    }
}
