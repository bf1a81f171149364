/*
 * A named runnable that, when run, asks the outer ServiceBinder2's serviceExecute to unbind the
 * service given by componentName; the name is handed to NamedRunnable2.
 */
package unnamed;

import android.content.ComponentName;

public final class UnbindTask extends NamedRunnable2 {
    final ComponentName componentName;
    final ServiceBinder2 outer;

    @Override
    public void run() {
        this.outer.serviceExecute.unbindService(this.componentName);
    }

    public UnbindTask(ServiceBinder2 serviceBinder2, String str, ComponentName componentName) {
        super(str);
        this.outer = serviceBinder2;
        this.componentName = componentName;
    }
}
