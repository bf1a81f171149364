/*
 * Queued job that delivers a service connection to the connector's VoiceEngineBindListener. When
 * run, it reads the connector from the listener and releases it if no callback remains. Otherwise
 * it hands over either the raw binder or, when a sub-service name is set, the binder the plugin
 * service returns for that name. Lookup failures and RemoteException are reported through
 * onBindFailed with a reason string.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedTask3 extends QueueJob {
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
        // Connector and callback are read when the job runs, not when it was queued, so a callback
        // cleared in between is noticed.
        ServiceConnector2 connector = this.listener.dispatcher;
        ComponentName name = this.componentName;
        IBinder binder = this.service;
        LogUtil.info("VoiceServiceEngineService", "service connected ");
        VoiceEngineBindListener callback = connector.callback;
        if (callback == null) {
            LogUtil.warning("VoiceServiceEngineService", "service connected, but callback has dead");
            // With no callback to notify, the connector is released instead of anything being
            // delivered.
            connector.release();
        } else {
            try {
                // Every failure path reports onBindFailed, so the callback always gets exactly
                // one result.
                if (connector.subServiceName == null) {
                    // Bound straight to an engine service (ServiceConnector2.bind(listener)): its
                    // binder is the service itself.
                    callback.onServiceConnected(name, binder);
                    return;
                }
                // The raw binder is wrapped as a PluginService; a null wrapper and a null
                // sub-service binder each fail with their own reason, and the name lookup may
                // throw RemoteException.
                PluginService pluginService = PluginServiceStub.asInterface(binder);
                if (pluginService != null) {
                    String subServiceName = connector.subServiceName;
                    IBinder subBinder = ((PluginServiceProxy) pluginService).getPluginBinder(subServiceName);
                    if (subBinder != null) {
                        callback.onServiceConnected(name, subBinder);
                    } else {
                        callback.onBindFailed("sub service is null");
                    }
                } else {
                    callback.onBindFailed("plu service is null");
                }
            } catch (RemoteException e) {
                LogUtil.error("service connected error", e);
                callback.onBindFailed("connected error");
            }
        }
    }
}
