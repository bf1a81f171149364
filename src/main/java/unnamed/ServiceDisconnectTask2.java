/*
 * Handles a bound service's disconnect as a named job. When run, it logs the event, takes the
 * AsrEngineService callback and unbinds the service. It then passes the component name to that
 * callback's onServiceDisconnected, or logs a warning if no callback is set.
 */
package unnamed;

import android.content.ComponentName;

import com.hihonor.search.utils.LogUtils;

public final class ServiceDisconnectTask2 extends NamedJobRunnable {
    final ServiceConnectionHandler2 outer;
    final ComponentName name;

    public ServiceDisconnectTask2(ServiceConnectionHandler2 serviceConnectionHandler2, String name, ComponentName componentName) {
        super(name);
        this.outer = serviceConnectionHandler2;
        this.name = componentName;
    }

    @Override
    public void run() {
        ServiceConnectionHandler2 serviceConnectionHandler2 = this.outer;
        AsrEngineService asrEngineService = serviceConnectionHandler2.this$0;
        ComponentName componentName = this.name;
        asrEngineService.getClass();
        LogUtils.INSTANCE.i("AsrEngineService", "service disconnected");
        // The callback is read before unbind() so the forward below uses the callback held when
        // the disconnect arrived, whatever unbind() does to the field.
        BoundServiceConnection2 boundServiceConnection = asrEngineService.callback;
        asrEngineService.unbind();
        if (boundServiceConnection == null) {
            LogUtils.INSTANCE.w("AsrEngineService", "service disconnected, but callback has dead");
        } else {
            boundServiceConnection.onServiceDisconnected(componentName);
        }
    }
}
