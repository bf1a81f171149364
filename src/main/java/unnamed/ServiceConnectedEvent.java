package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Carries the connected component and binder, so adapter.manager.onServiceConnected runs later, when
 * the queue runs this job.
 */
public final class ServiceConnectedEvent extends QueueJob {
    final ServiceConnectionAdapter adapter;
    final ComponentName componentName;
    final IBinder service;

    public ServiceConnectedEvent(ServiceConnectionAdapter serviceConnectionAdapter, String str, ComponentName componentName, IBinder iBinder) {
        super(str);
        this.adapter = serviceConnectionAdapter;
        this.componentName = componentName;
        this.service = iBinder;
    }

    @Override
    public void run() {
        this.adapter.manager.onServiceConnected(this.componentName, this.service);
    }
}
