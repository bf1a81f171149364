/*
 * Forwards service connection and disconnection callbacks to the connector's ResourceHub as
 * messages, so the hub's message handling acts on them instead of this callback. The binder and
 * component name travel inside the message objects.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceBinder2 implements ServiceConnection {
    public final ServiceConnector2 connector;

    public ServiceBinder2(ServiceConnector2 engineServiceConnector) {
        this.connector = engineServiceConnector;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ResourceHub resourceHub = (ResourceHub) this.connector.hub;
        resourceHub.sendMessage(new ServiceConnectedTask2(this, "onServiceConnected", componentName, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        ResourceHub resourceHub = (ResourceHub) this.connector.hub;
        resourceHub.sendMessage(new UnbindTask(this, "onServiceDisconnected", componentName));
    }
}
