/*
 * Binds to a plugin service in another app through the Android bound-service API and forwards
 * string requests to an IdsServiceProxy. init must run first: it puts the callback binder and
 * sub-service name on the shared ServiceConnector2, binds with a cached thread pool executor, and
 * sets bindState to 1 on success so that later init calls are skipped. Each request method passes
 * its params to one proxy call and returns the reply, or logs and returns null while idsService is
 * null. destroy releases the proxy and reports "0" or "-1".
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.concurrent.Executors;

/**
 * ids服务
 *
 */
public final class IdsServiceClient {
    /**
     * 服务连接器
     */
    public final ServiceConnector2 connector;
    /**
     * 服务callback
     */
    public final ServiceCallbackBinder callback;

    /**
     * 服务接口
     */
    public IdsServiceProxy idsService = null;

    /**
     * Creates the connector for the given context and a callback binder that is given this client;
     * the numeric arguments are passed on as they stand.
     */
    public IdsServiceClient(Context context) {
        connector = new ServiceConnector2(context, 1);
        callback = new ServiceCallbackBinder(this, 8);
    }

    public void init() {
        LogUtils2.info("IdsServiceClient", "init called");
        if (null == connector) {
            LogUtils2.error("IdsServiceClient", "init call dead aiengine");
            return;
        }
        if (null == callback) {
            LogUtils2.logMessage("bind callback is null");
        } else if (connector.bindState.get() == 1) {
            LogUtils2.logMessage("bind service not repeat call");
        } else {
            // Written before the bind attempt, and written again on every retry that follows a
            // failed bind.
            connector.callback = callback;
            connector.subServiceName = "ids_binder";
            Intent intent = new Intent();
            // Explicit component intent, so the bind targets exactly this service class in that
            // package.
            intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                    "com.hihonor.voiceengine.plugin.PluginService"));
            // The executor is created lazily and kept on the connector until an unbind or a failed
            // bind shuts it down.
            if (connector.executor == null) {
                connector.executor = Executors.newCachedThreadPool();
            }
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE. A false return releases the connection and
                // the pool and leaves bindState unchanged, so init can be retried.
                if (!connector.context.bindService(intent, 1, connector.executor, connector.connection)) {
                    LogUtils2.logMessage("bind service fail");
                    try {
                        connector.context.unbindService(connector.connection);
                    } catch (IllegalArgumentException ignored) {
                        LogUtils2.logMessage("unbind after failed bind error");
                    }
                    connector.executor.shutdown();
                    connector.executor = null;
                } else {
                    LogUtils2.info("IdsEngineService", "bind service succ");
                    // Only a true return from bindService sets bindState, which then blocks any
                    // further init call.
                    connector.bindState.set(1);
                }
            } catch (SecurityException e) {
                // A SecurityException is only logged: bindState stays unchanged and the executor
                // created above stays on the connector, where the next init call reuses it.
                LogUtils2.error("IdsEngineService", "no permission to bind service");
            }
        }
    }

    /**
     * Returns null rather than throwing when no proxy is set; a RemoteException raised by the
     * proxy call propagates to the caller.
     */
    public String query(String params) throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids query called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.fetchConfig(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids query error");
            return null;
        }
    }

    /**
     * Same pattern as query: one proxy call while idsService is set, otherwise an error log and
     * null.
     */
    public String queryHotWords(String params) throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids query HotWords called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.fetchToken(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids query error");
            return null;
        }
    }

    public String updateHotWords(String params) throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids update HotWords called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.queryVersion(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids update error");
            return null;
        }
    }

    public String update(String params) throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids update called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.queryAccount(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids update error");
            return null;
        }
    }

    public String deleteKv(String params) throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids delete kv called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.fetchLanguage(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids delete error");
            return null;
        }
    }

    public String deleteHotWords(String params) throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids delete HotWords called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.queryDeviceId(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids delete error");
            return null;
        }
    }

    /**
     * 实时会话更新
     */
    public String updateDialogHistory(String params) throws RemoteException {
        // Follows the same null-proxy rule as the other request methods and returns the proxy's
        // string reply as is.
        LogUtils2.info("IdsServiceClient", "ids  updateDialogHistory called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.fetchResult(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids updateDialogHistory error");
            return null;
        }
    }

    /**
     * 实时会话查询
     */
    public String queryDialogHistory(String params) throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids  queryDialogHistory called");
        if (null != idsService) {
            LogUtils2.info("IdsServiceClient", "init, params: " + params);
            return idsService.queryStatus(params);
        } else {
            LogUtils2.error("IdsServiceClient", "ids queryDialogHistory error");
            return null;
        }
    }

    /**
     * Returns "0" after releasing the proxy and "-1" when there is none; idsService is left set
     * and bindState is not touched here.
     */
    public String destroy() throws RemoteException {
        LogUtils2.info("IdsServiceClient", "ids  destroy called");
        if (null != idsService) {
            idsService.release();
            return "0";
        } else {
            LogUtils2.error("IdsServiceClient", "ids delete error");
            return "-1";
        }
    }
}
