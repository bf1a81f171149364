/*
 * Turns service connect and disconnect callbacks into tasks and hands them to the owner's handler
 * through execute, instead of handling them inside the callback. Each task carries this
 * connection, a label and the callback arguments.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceConnector2 owner;

    public ServiceConnectionImpl(ServiceConnector2 dataSource) {
        this.owner = dataSource;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.owner.handler.execute(new ServiceConnectTask(this, "onServiceConnected", componentName, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.handler.execute(new ServiceDisconnectTask(this, "onServiceDisconnected", componentName));
    }
}
