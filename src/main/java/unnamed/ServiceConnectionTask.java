/*
 * Runnable that forwards a service-connected event, made of a component name and a binder, to the
 * owner of the given BinderServiceConnection. The call happens on whichever thread runs the task.
 * The forwarded call sits between the NBS runnable instrumentation's pre-run and post-run hooks.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class ServiceConnectionTask implements Runnable {
    final BinderServiceConnection connection;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final ComponentName name;
    final IBinder service;

    public ServiceConnectionTask(BinderServiceConnection binderServiceConnection, ComponentName componentName, IBinder iBinder) {
        this.connection = binderServiceConnection;
        this.name = componentName;
        this.service = iBinder;
    }

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // If onServiceConnected throws, sufRunMethod is not reached, because no finally block
        // wraps the call.
        this.connection.owner.onServiceConnected(this.name, this.service);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
