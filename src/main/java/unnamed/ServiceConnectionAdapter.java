/*
 * Turns service bind and unbind callbacks into event objects posted to the manager's work handler,
 * so their handling runs on that handler's thread rather than in the callback itself.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionAdapter implements ServiceConnection {

    public final AiEngineServiceManager manager;

    public ServiceConnectionAdapter(AiEngineServiceManager aiEngineServiceManager) {
        this.manager = aiEngineServiceManager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.manager.workHandler.post(new ServiceConnectedEvent(this, "onServiceConnected", componentName, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        this.manager.workHandler.post(new ServiceDisconnectedEvent(this, "onServiceDisconnected", componentName));
    }
}
