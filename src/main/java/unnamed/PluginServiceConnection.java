/*
 * Handles connect and disconnect callbacks for a bound service. For each event it queues a task on
 * the manager's executor, passing the binder along on connect, so only logging runs on the calling
 * thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class PluginServiceConnection implements ServiceConnection {
    public final NluServiceManager manager;

    public PluginServiceConnection(NluServiceManager nluServiceManager) {
        this.manager = nluServiceManager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Logger3.info(NluServiceManager.TAG, "enter onServiceConnected...");
        this.manager.executor.execute(new ServiceConnectedTask(this, service));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        Logger3.info(NluServiceManager.TAG, "onServiceDisconnected...");
        this.manager.executor.execute(new PluginServiceDisconnectedTask(this));
    }
}
