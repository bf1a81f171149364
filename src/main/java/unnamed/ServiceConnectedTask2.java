/*
 * Named task that carries a component name and a binder. When run, it delivers them to the owner's
 * connection onServiceConnected, so that callback runs on whatever thread executes the task.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectedTask2 extends SearchContinuation {
    final IBinder service;
    final ComponentName componentName;
    final ServiceBinder2 owner;

    public ServiceConnectedTask2(final ServiceBinder2 owner, final String taskName, final ComponentName name, final IBinder service) {
        this.owner = owner;
        this.componentName = name;
        this.service = service;
        super(taskName);
    }

    @Override
    public void run() {
        this.owner.connection.onServiceConnected(this.componentName, this.service);
    }
}
