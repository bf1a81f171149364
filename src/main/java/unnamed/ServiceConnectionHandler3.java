/*
 * Receives service connect and disconnect callbacks and handles neither directly. Each callback is
 * wrapped in an event object carrying this handler, the callback name and its arguments. That
 * event is passed to the connector's handler through execute.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 服务连接异步委托管理类。
 *
 */
public final class ServiceConnectionHandler3 implements ServiceConnection {
    /**
     * Its handler field must be a ConvertOptions, or every callback throws ClassCastException.
     */
    public final ServiceConnector2 config;

    public ServiceConnectionHandler3(ServiceConnector2 engineServiceConnector) {
        this.config = engineServiceConnector;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        final ServiceConnectedEvent2 event = new ServiceConnectedEvent2(this, "onServiceConnected", componentName, iBinder);
        ((ConvertOptions) config.handler).execute(event);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        final ServiceDisconnectedEvent2 event = new ServiceDisconnectedEvent2(this, "onServiceDisconnected", componentName);
        ((ConvertOptions) config.handler).execute(event);
    }
}
