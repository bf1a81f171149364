package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * The AI plug-in engine's binder arrived (ServiceConnectionHandler2, posted to the engine service's worker
 * queue): the engine service looks up the split binder and hands it to its callback. Used by its
 * caller, as ServiceDisconnectTask2 is the disconnect twin.
 */
public final class ServiceConnectedTask4 extends NamedJobRunnable {
    final ServiceConnectionHandler2 outer;
    final ComponentName name;
    final IBinder service;

    public ServiceConnectedTask4(ServiceConnectionHandler2 serviceConnectionHandler2, String name, ComponentName componentName,
            IBinder iBinder) {
        super(name);
        this.outer = serviceConnectionHandler2;
        this.name = componentName;
        this.service = iBinder;
    }

    @Override
    public void run() {
        this.outer.this$0.onServiceConnected2(this.name, this.service);
    }
}
