/*
 * Runnable that forwards a service-connected callback, with its component name and binder, to the
 * listener of an IdsServiceConnection, bracketed by NBS instrumentation hooks.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class ServiceConnectedRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final IdsServiceConnection connection;
    final ComponentName name;
    final IBinder service;

    public ServiceConnectedRunnable(IdsServiceConnection idsServiceConnection, ComponentName componentName, IBinder iBinder) {
        this.connection = idsServiceConnection;
        this.name = componentName;
        this.service = iBinder;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The post hook sits after the callback with no finally block, so it is skipped if the
        // listener throws.
        this.connection.listener.onServiceConnected(this.name, this.service);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
