package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Named task that finishes a service connection by fetching a sub service from the plugin binder.
 */
public final class ServiceConnectedTask3 extends NamedTask {
    final ServiceConnectionListener2 listener;
    final ComponentName componentName;
    final IBinder service;

    public ServiceConnectedTask3(ServiceConnectionListener2 serviceConnectionListener2, String str, ComponentName componentName, IBinder iBinder) {
        super(str);
        this.listener = serviceConnectionListener2;
        this.componentName = componentName;
        this.service = iBinder;
    }

    @Override
    public void run() {
        VoiceServiceConnector connector = this.listener.connector;
        ComponentName name = this.componentName;
        IBinder binder = this.service;
        LogUtil.info("VoiceServiceEngineService", "service connected ");
        ServiceCallback callback = connector.callback;
        // The callback may have been dropped before connection; the connector is then released so
        // the binding does not stay alive with no receiver.
        if (callback == null) {
            LogUtil.warning("VoiceServiceEngineService", "service connected, but callback has dead");
            connector.release();
        } else {
            try {
                // Every failure path reports onConnectFailed, so the callback always gets exactly
                // one result.
                PluginService pluginService = PluginServiceStub.asInterface(binder);
                if (pluginService != null) {
                    String subServiceName = connector.subServiceName;
                    // The cast assumes asInterface returns the proxy implementation.
                    IBinder subBinder = ((PluginServiceProxy) pluginService).getSubService(subServiceName);
                    if (subBinder != null) {
                        callback.onServiceConnected(name, subBinder);
                    } else {
                        callback.onConnectFailed("sub service is null");
                    }
                } else {
                    callback.onConnectFailed("plu service is null");
                }
            } catch (RemoteException e) {
                LogUtil.error("service connected error", e);
                callback.onConnectFailed("connected error");
            }
        }
    }
}
