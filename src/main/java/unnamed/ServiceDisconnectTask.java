/*
 * Named task that handles a dropped service connection. It logs the event, captures the
 * connector's callback, resets the connector, and then reports the disconnected component name to
 * that callback.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceDisconnectTask extends NamedRunnable {
    final ServiceConnectionImpl outer;
    final ComponentName name;

    public ServiceDisconnectTask(final ServiceConnectionImpl outer, String handlerName,
                           final ComponentName name) {
        super(handlerName);
        this.outer = outer;
        this.name = name;
    }

    @Override
    public void run() {
        ServiceConnector connector = outer.connector;
        LogHelper.info("ServiceConnector", "service disconnected");
        // 先取出回调，再重置连接状态
        ServiceCallback callback = connector.callback;
        connector.reset();
        // When no callback was set, only a warning is logged and no one is notified.
        if (callback == null) {
            LogHelper.warn("ServiceConnector", "service disconnected, but callback has dead");
        } else {
            callback.onServiceDisconnected(name);
        }
    }
}
