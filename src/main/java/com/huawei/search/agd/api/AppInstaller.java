/*
 * Routes app-download operations through one AgdApiClient held by the shared INSTANCE. connect
 * builds that client once, binding the caller's ConnectCallbacks through AgdConnectionCallbacks,
 * and asks it to connect whenever it is not connected. Each task method packs its arguments into
 * an IPC request and submits it via AgdApi. It attaches a result callback that wraps the returned
 * Status in AgdOperResult or AgdQueryResult for the caller's IAgdResultCallbackWrapper. Progress
 * flows the other way: the service calls AgdDownloadCallback, which forwards to an
 * AgdDownloadCallbackWrapper. connect must run first, because until then no request is sent and no
 * result callback fires.
 */
package com.huawei.search.agd.api;

import android.content.Context;
import android.os.RemoteException;

import com.huawei.appgallery.agd.api.AgdApi;
import com.huawei.appgallery.agd.api.AgdApiClient;
import com.huawei.appgallery.agd.api.ConnectionResult;
import com.huawei.appgallery.agd.api.ResultCallback;
import com.huawei.appmarket.framework.coreservice.Status;
import com.huawei.appmarket.service.externalservice.distribution.download.IDownloadCallback;
import com.huawei.appmarket.service.externalservice.distribution.download.request.CancelTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.PauseTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.QueryTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.RegisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.ResumeTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.StartDownloadV2IPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.UnregisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.response.QueryTaskResponse;
import com.huawei.appmarket.service.externalservice.distribution.download.response.TaskOperationResponse;

public class AppInstaller {
    /**
     * Shared instance returned by getInstance and by HiSearchAgdApi; its agdApiClient is the state
     * every operation below reads.
     */
    public static final AppInstaller INSTANCE = new AppInstaller();

    /**
     * Null until the first connect call and never reset afterwards, so disconnect keeps it and a
     * later connect reuses it.
     */
    public AgdApiClient agdApiClient;

    public static AppInstaller getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the client only on the first call, so the Context and ConnectCallbacks passed to
     * later calls are ignored and connection events keep going to the first caller's callbacks.
     * Each call still asks the client to connect when it reports not connected, which lets a
     * disconnected client reconnect with its original callbacks.
     */
    public void connect(Context context, ConnectCallbacks connectCallback) {
        if (agdApiClient == null) {
            AgdConnectionCallbacks connectionCallback = new AgdConnectionCallbacks(connectCallback);
            agdApiClient = new AgdApiClient.Builder(context).addConnectionCallbacks(connectionCallback).build();
        }
        if (!agdApiClient.isConnected()) {
            agdApiClient.connect();
        }
    }

    /**
     * Leaves agdApiClient in place so that connect can reuse it; before any connect it does
     * nothing.
     */
    public void disconnect() {
        if (agdApiClient == null) {
            return;
        }
        agdApiClient.disconnect();
    }

    /**
     * False before connect has built the client, otherwise the client's own connection state.
     */
    public boolean isConnected() {
        if (agdApiClient == null) {
            return false;
        }
        return agdApiClient.isConnected();
    }

    /**
     * Copies the four AppRequest fields into a StartDownloadV2IPCRequest and submits it; the
     * resulting Status reaches callback wrapped in an AgdOperResult. Without a client the callback
     * is never called.
     */
    public void startDownloadTask(AppRequest appRequest, IAgdResultCallbackWrapper<AgdOperResult> callback) {
        if (agdApiClient == null) {
            return;
        }
        StartDownloadV2IPCRequest request = new StartDownloadV2IPCRequest();
        request.setReferrer(appRequest.getReferrer());
        request.setPackageName(appRequest.getPackageName());
        request.setDownloadParams(appRequest.getDownloadParams());
        request.setInstallType(appRequest.getInstallType());
        AgdApi.startDownloadTaskV2(agdApiClient, request).setResultCallback(new AgdResultCallback(callback));
    }

    /**
     * Like the other operations this one silently does nothing if connect was never called.
     */
    public void queryTask(IAgdResultCallbackWrapper<AgdQueryResult> callback) {
        if (agdApiClient == null) {
            return;
        }
        QueryTaskIPCRequest request = new QueryTaskIPCRequest();
        // Overrides onResult to wrap each Status in an AgdQueryResult and pass it straight to the
        // captured callback.
        AgdApi.queryTasks(agdApiClient, request).setResultCallback(new AgdQueryResultCallback(callback) {
            @Override
            public void onResult(Status<QueryTaskResponse> status) {
                callback.onResult(new AgdQueryResult(status));
            }
        });
    }

    /**
     * Cancel, resume and pause each send only the package name and report through
     * AgdResultCallback, which drops the result when callback is null.
     */
    public void cancelTask(String pkg, IAgdResultCallbackWrapper<AgdOperResult> callback) {
        if (agdApiClient == null) {
            return;
        }
        CancelTaskIPCRequest request = new CancelTaskIPCRequest();
        request.setPackageName(pkg);
        AgdApi.cancelTask(agdApiClient, request).setResultCallback(new AgdResultCallback(callback));
    }

    /**
     * Same flow as cancelTask, using a ResumeTaskIPCRequest for pkg.
     */
    public void resumeTask(String pkg, com.huawei.search.agd.api.IAgdResultCallbackWrapper<AgdOperResult> callback) {
        if (agdApiClient == null) {
            return;
        }
        ResumeTaskIPCRequest request = new ResumeTaskIPCRequest();
        request.setPackageName(pkg);
        AgdApi.resumeTask(agdApiClient, request).setResultCallback(new AgdResultCallback(callback));
    }

    /**
     * Same flow as cancelTask, using a PauseTaskIPCRequest for pkg.
     */
    public void pauseTask(String pkg, com.huawei.search.agd.api.IAgdResultCallbackWrapper<AgdOperResult> callback) {
        if (agdApiClient == null) {
            return;
        }
        PauseTaskIPCRequest request = new PauseTaskIPCRequest();
        request.setPackageName(pkg);
        AgdApi.pauseTask(agdApiClient, request).setResultCallback(new AgdResultCallback(callback));
    }

    /**
     * Wraps agdDownloadCallbackWrapper in a new AgdDownloadCallback sent with the request, so the
     * service's later refreshAppStatus calls for pkgName reach the wrapper. The callback argument
     * only receives the outcome of the registration request itself.
     */
    public void registerDownloadCallback(String pkgName, AgdDownloadCallbackWrapper agdDownloadCallbackWrapper,
        com.huawei.search.agd.api.IAgdResultCallbackWrapper<AgdOperResult> callback) {
        if (agdApiClient == null) {
            return;
        }
        RegisterDownloadCallbackIPCRequest registerDownloadCallbackIPCRequest
            = new RegisterDownloadCallbackIPCRequest();
        registerDownloadCallbackIPCRequest.setPackageName(pkgName);
        registerDownloadCallbackIPCRequest.setCallback(new AgdDownloadCallback(agdDownloadCallbackWrapper));
        AgdApi.registerDownloadCallback(agdApiClient, registerDownloadCallbackIPCRequest)
            .setResultCallback(new AgdResultCallback(callback));
    }

    /**
     * Sends the package name and a new AgdDownloadCallback around the given wrapper in an
     * UnregisterDownloadCallbackIPCRequest; callback receives the outcome.
     */
    public void unregisterDownloadCallback(String pkgName, AgdDownloadCallbackWrapper agdDownloadCallbackWrapper,
        com.huawei.search.agd.api.IAgdResultCallbackWrapper<AgdOperResult> callback) {
        if (agdApiClient == null) {
            return;
        }
        UnregisterDownloadCallbackIPCRequest request = new UnregisterDownloadCallbackIPCRequest();
        request.setPackageName(pkgName);
        request.setCallback(new AgdDownloadCallback(agdDownloadCallbackWrapper));
        AgdApi.unregisterDownloadCallback(agdApiClient, request).setResultCallback(new AgdResultCallback(callback));
    }

    /**
     * ConnectionCallbacks连接回调
     *
     */
    public static class AgdConnectionCallbacks implements AgdApiClient.ConnectionCallbacks {
        public final ConnectCallbacks callback;

        public AgdConnectionCallbacks(ConnectCallbacks callback) {
            this.callback = callback;
        }

        @Override
        public void onConnected() {
            callback.onConnected();
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            callback.onConnectionFailed(new AgdConnectionWrapper(result));
        }

        @Override
        public void onConnectionSuspended(int suspendValue) {
            callback.onConnectionSuspended(suspendValue);
        }
    }

    /**
     * Adapts the library's TaskOperationResponse callback to IAgdResultCallbackWrapper by wrapping
     * each Status in an AgdOperResult; all six non-query operations use it.
     */
    public static class AgdResultCallback implements ResultCallback<TaskOperationResponse> {
        public IAgdResultCallbackWrapper<AgdOperResult> mIAgdResultCallbackWrapper;

        /**
         * Private, so instances are created only inside AppInstaller.
         */
        private AgdResultCallback(IAgdResultCallbackWrapper<AgdOperResult> iAgdResultCallbackWrapper) {
            this.mIAgdResultCallbackWrapper = iAgdResultCallbackWrapper;
        }

        public void onResult(Status<TaskOperationResponse> status) {
            if (mIAgdResultCallbackWrapper != null) {
                this.mIAgdResultCallbackWrapper.onResult(new AgdOperResult(status));
            }
        }
    }

    /**
     * Query counterpart of AgdResultCallback, producing AgdQueryResult; queryTask uses an
     * anonymous subclass of it.
     */
    public static class AgdQueryResultCallback implements ResultCallback<QueryTaskResponse> {
        public IAgdResultCallbackWrapper<AgdQueryResult> mIAgdResultCallbackWrapper;

        private AgdQueryResultCallback(
            IAgdResultCallbackWrapper<AgdQueryResult> iAgdResultCallbackWrapper) {
            this.mIAgdResultCallbackWrapper = iAgdResultCallbackWrapper;
        }

        public void onResult(Status<QueryTaskResponse> status) {
            if (mIAgdResultCallbackWrapper != null) {
                this.mIAgdResultCallbackWrapper.onResult(new AgdQueryResult(status));
            }
        }
    }

    /**
     * Binder stub handed to the service at registration. The service calls it across processes,
     * and it forwards status updates to the wrapper, dropping them when the wrapper is null.
     */
    public static class AgdDownloadCallback extends IDownloadCallback.Stub {
        public AgdDownloadCallbackWrapper downloadCallbackWrapper;

        public AgdDownloadCallback(AgdDownloadCallbackWrapper downloadCallbackWrapper) {
            this.downloadCallbackWrapper = downloadCallbackWrapper;
        }

        @Override
        public void refreshAppStatus(String pkgName, int appStatus, int progress, int errorCode)
            throws RemoteException {
            if (this.downloadCallbackWrapper != null) {
                this.downloadCallbackWrapper.refreshAppStatus(pkgName, appStatus, progress, errorCode);
            }
        }

        /**
         * Requires a non-null wrapper, since the key is read from it directly.
         */
        @Override
        public String getDownloadRegisterKey() throws RemoteException {
            return downloadCallbackWrapper.getDownloadRegisterKey();
        }
    }
}
