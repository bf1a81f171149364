/*
 * Service connection for one bind of a BaseGmsClient, tagged with connectionId. On connect with a
 * binder, it installs a service broker under the client's broker lock and then posts init result 0
 * with that id; a null binder instead reports bind failure with code 16. On disconnect, it clears
 * the broker under the same lock and sends message 6, carrying the id and 1, to the client's
 * handler.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final BaseGmsClient client;
    public final int connectionId;

    public GmsServiceConnection(BaseGmsClient connectionClient, int connectionId) {
        this.client = connectionClient;
        this.connectionId = connectionId;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder == null) {
            BaseGmsClient.onBindFailed(this.client, 16);
            return;
        }
        synchronized (BaseGmsClient.getServiceBrokerLock(this.client)) {
            BaseGmsClient connectionClient = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns an object only when the binder lives in this process. A
            // remote binder gives null, and it or any local object of another type is wrapped in a
            // GmsServiceBrokerProxy.
            BaseGmsClient.setServiceBroker(connectionClient, (queryLocalInterface == null || !(queryLocalInterface instanceof GmsServiceBroker)) ? new GmsServiceBrokerProxy(iBinder) : (GmsServiceBroker) queryLocalInterface);
        }
        this.client.postInitResult(0, null, this.connectionId);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (BaseGmsClient.getServiceBrokerLock(this.client)) {
            BaseGmsClient.setServiceBroker(this.client, null);
        }
        BaseGmsClient connectionClient = this.client;
        int connectionId = this.connectionId;
        Handler handler = connectionClient.handler;
        handler.sendMessage(handler.obtainMessage(6, connectionId, 1));
    }
}
