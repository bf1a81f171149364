/*
 * Forwards service connect and disconnect callbacks by posting a task to the dispatcher's handler.
 * The handling then runs on that handler's thread, in the order posted, instead of inside the
 * callback itself.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener2 implements ServiceConnection {
    public final ServiceConnector2 dispatcher;

    public ServiceConnectionListener2(ServiceConnector2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The name and binder are captured in the task, so they are handled later, when the
        // handler runs it.
        this.dispatcher.handler.post(new ServiceConnectedTask3(this, "onServiceConnected", name, service));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        this.dispatcher.handler.post(new ServiceDisconnectedTask(this, "onServiceDisconnected", name));
    }
}
