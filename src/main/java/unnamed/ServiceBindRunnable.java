/*
 * Completes a service binding once a binder arrives. It turns the binder into a PluginService,
 * asks that service for the "nlg_binder" sub-binder, and wraps it as an NlgService. On success the
 * service is stored on the connection's client under client.lock, the bind state is set to 1 and
 * waiters are notified. Every failure sets state 2 and notifies instead, so callers are told the
 * outcome either way.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Locale;

public final class ServiceBindRunnable implements Runnable {
    /**
     * Instrumentation handle; preRunMethod and sufRunMethod bracket each normal exit of run.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ServiceBindRunnable(NlgServiceConnection connection, IBinder service) {
        this.connection = connection;
        this.service = service;
    }

    final NlgServiceConnection connection;

    final IBinder service;

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        NlgServiceClient client = this.connection.client;
        IBinder binder = this.service;
        // A null client fails here, before any state is touched.
        client.getClass();
        // Leaving this block early reports a failed bind below.
        bindFailed: {
            NlgService nlgService;
            try {
                try {
                    PluginService pluginService = PluginServiceStub.asInterface(binder);
                    if (pluginService == null) {
                        LogUtils.error("nd6", "onServiceConnected:Get PluginService Failed");
                        // Breaking out of the labelled block skips the success path and falls to
                        // the failure reporting after it.
                        break bindFailed;
                    }
                    LogUtils.info("nd6", "caller packageName is " + client.context.getPackageName());
                    IBinder remoteBinder = ((PluginServiceProxy) pluginService).getPluginBinder("nlg_binder");
                    if (remoteBinder == null) {
                        LogUtils.error("nd6", "bind service failed, because remoteBinder is null.");
                        break bindFailed;
                    }
                    nlgService = NlgServiceStub.asInterface(remoteBinder);
                } catch (RemoteException e) {
                    LogUtils.error("nd6", "onServiceConnected:Get NlgService Failed");
                    break bindFailed;
                }
            } catch (Throwable e) {
                LogUtils.error("nd6", "bind service failed, because daService is null.");
                client.setBindState(2);
                client.notifyBindResult();
                throw e;
            }
            // Locale.ENGLISH fixes the log formatting whatever the device locale is.
            Locale locale = Locale.ENGLISH;
            Context context = client.context;
            LogUtils.info("nd6",
                    String.format(locale, "bind nlgService success,caller pkg is %s.",
                    context != null ? context.getPackageName() : "UNKNOW_PKG"));
            // The service, the state and the notification are all done while holding the lock, so
            // a reader holding the same lock sees them together.
            client.lock.lock();
            client.nlgService = nlgService;
            client.setBindState(1);
            client.notifyBindResult();
            client.lock.unlock();
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        LogUtils.error("nd6", "bind service failed, because daService is null.");
        client.setBindState(2);
        client.notifyBindResult();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

}
