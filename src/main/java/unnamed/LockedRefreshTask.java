/*
 * A Runnable that sets the owning NlgServiceManager's connection status to 2 and then walks the
 * manager's connected clients while holding its write lock. The body is bracketed by
 * NBSRunnableInstrumentation calls before and after the work.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

public final class LockedRefreshTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final NlgServiceConnection connection;
    
    public LockedRefreshTask(final NlgServiceConnection connection) {
        super();
        this.connection = connection;
    }
    
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        final NlgServiceManager serviceManager = this.connection.owner;
        final NlgServiceManager instance = NlgServiceManager.INSTANCE;
        // The status changes before the lock is taken, so it is not covered by the lock.
        serviceManager.setConnectionStatus(2);
        final NlgServiceManager lockedManager = this.connection.owner;
        final Lock writeLock = lockedManager.writeLock;
        // Holding the write lock keeps every other thread that uses this lock away from
        // connectedClients while the loop runs.
        writeLock.lock();
        for (final NlgClient client : (ArrayList<NlgClient>) lockedManager.connectedClients) {
            final com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher trackSelection = client.serviceProxy;
        }
        writeLock.unlock();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
