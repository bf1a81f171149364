/*
 * Receives Android service bind callbacks and passes each one, with its component name and binder,
 * to a fresh thread. That thread runs a task holding this connection, so the callback thread is
 * not blocked.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BinderServiceConnection implements ServiceConnection {
    public final ServiceConnector2 owner;

    public BinderServiceConnection(ServiceConnector2 serviceConnector) {
        this.owner = serviceConnector;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        new Thread(new ServiceConnectionTask(this, componentName, iBinder)).start();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Runs on its own thread, so it may overlap a connect task that is still running.
        new Thread(new ServiceDisconnectedTask(this, componentName)).start();
    }
}
