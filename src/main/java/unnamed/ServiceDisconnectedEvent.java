package unnamed;

import android.content.ComponentName;

/**
 * The AI plug-in engine's service went away (ServiceConnectionAdapter): run on the manager's work
 * queue, it tells the bind listener that is still waiting, if any.
 */
public final class ServiceDisconnectedEvent extends QueueJob {
    final ServiceConnectionAdapter adapter;
    final ComponentName componentName;

    public ServiceDisconnectedEvent(ServiceConnectionAdapter adapter, String name, ComponentName componentName) {
        super(name);
        this.adapter = adapter;
        this.componentName = componentName;
    }

    @Override
    public void run() {
        AiPluginBindListener listener = this.adapter.manager.listener;
        if (listener != null) {
            listener.onServiceDisconnected(this.componentName);
        }
    }
}
