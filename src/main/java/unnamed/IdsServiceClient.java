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
    public IdsServiceProxy service = null;

    /**
     * The values 1 and 8 are passed unchanged to the connector and callback constructors.
     */
    public IdsServiceClient(Context context) {
        connector = new ServiceConnector2(context, 1);
        callback = new ServiceCallbackBinder(this, 8);
    }

    /**
     * Binds to the remote plugin service at most once. A bindState of 1 marks a successful bind
     * and blocks repeat calls.
     */
    public void init() {
        EngineLog.logInfo("IdsServiceClient", "init called");
        if (null == connector) {
            EngineLog.logError("IdsServiceClient", "init call dead aiengine");
            return;
        }
        if (null == callback) {
            EngineLog.logWarning("IdsEngineService", "bind callback is null");
        } else if (connector.bindState.get() == 1) {
            EngineLog.logWarning("IdsEngineService", "bind service not repeat call");
        } else {
            connector.callback = callback;
            connector.subServiceName = "ids_binder";
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                    "com.hihonor.voiceengine.plugin.PluginService"));
            // The executor is created lazily and kept on the connector for later binds.
            if (connector.executor == null) {
                connector.executor = Executors.newCachedThreadPool();
            }
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE. A false return leaves bindState unchanged,
                // so init can be retried.
                if (!connector.context.bindService(intent, 1, connector.executor, connector.connection)) {
                    EngineLog.logWarning("IdsEngineService", "bind service fail");
                } else {
                    EngineLog.logInfo("IdsEngineService", "bind service succ");
                    connector.bindState.set(1);
                }
            } catch (SecurityException e) {
                // A missing permission is only logged, and bindState is left unchanged.
                EngineLog.logError("IdsEngineService", "no permission to bind service");
            }
        }
    }

    /**
     * Every query method returns null while service is unset. Callers must handle null before the
     * connection supplies service.
     */
    public String query(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids query called");
        if (null != service) {
            // Params are written to the log in full on every call.
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.fetchConfig(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids query error");
            return null;
        }
    }

    public String queryHotWords(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids query HotWords called");
        if (null != service) {
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.fetchToken(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids query error");
            return null;
        }
    }

    public String updateHotWords(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids update HotWords called");
        if (null != service) {
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.queryVersion(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids update error");
            return null;
        }
    }

    /**
     * Each public method forwards to a remote call whose name differs from its own, so keep these
     * pairings as they are.
     */
    public String update(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids update called");
        if (null != service) {
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.queryAccount(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids update error");
            return null;
        }
    }

    public String deleteKv(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids delete kv called");
        if (null != service) {
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.fetchLanguage(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids delete error");
            return null;
        }
    }

    public String deleteHotWords(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids delete HotWords called");
        if (null != service) {
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.queryDeviceId(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids delete error");
            return null;
        }
    }

    /**
     * 实时会话更新
     */
    public String updateDialogHistory(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids  updateDialogHistory called");
        if (null != service) {
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.fetchResult(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids updateDialogHistory error");
            return null;
        }
    }

    /**
     * 实时会话查询
     */
    public String queryDialogHistory(String params) throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids  queryDialogHistory called");
        if (null != service) {
            EngineLog.logInfo("IdsServiceClient", "init, params: " + params);
            return service.queryStatus(params);
        } else {
            EngineLog.logError("IdsServiceClient", "ids queryDialogHistory error");
            return null;
        }
    }

    /**
     * Returns "0" after release and "-1" when no service is bound. service itself is not cleared.
     */
    public String destroy() throws RemoteException {
        EngineLog.logInfo("IdsServiceClient", "ids  destroy called");
        if (null != service) {
            service.release();
            return "0";
        } else {
            EngineLog.logError("IdsServiceClient", "ids delete error");
            return "-1";
        }
    }
}
