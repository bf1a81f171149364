/*
 * Client for a remote NLU service reached through Binder. init stores the listener, marks this
 * client initialized and registers it with the shared NluConnectionManager under the manager's
 * write lock. It starts a bind only when no connection exists and none is pending. Each analysis
 * method ends in executeNluService, which checks readiness, marshals the request into a Parcel and
 * makes a transaction with call code 2. releaseModelResources drops this client and unbinds only
 * when no other client remains.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hihonor.intelligent.voicesdk.adapter.nluanalyzer.NluAnalyzerServiceClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * NluAnalyzerClient
 */
public final class NluAnalyzerClient {
    private static final String TAG = "ov0";

    private static final String NLU_SERVICE_INIT_ERR = "client is not init or service is unbind";

    /**
     * Connection status value for a live connection. In this class, 3 marks a pending bind, and 2
     * is set after an unbind or a failed bind.
     */
    private static final int STATUS_CONNECT_SUCCESS = 1;

    /**
     * Listener from init. It is null before init and after releaseModelResources, and both release
     * methods use null as the already-destroyed check.
     */
    public DispatchingListener callback;
    /**
     * Set by init and cleared by releaseModelResources. isServiceReady also needs the shared
     * status to be 1.
     */
    public boolean initialized;

    /**
     * analyzeAssistant
     *
     * @param request1 request1
     * @return String
     * */
    public final String analyzeAssistant(String request1) {
        return executeNluService("ANALYZE_ASSISTANT", request1, null);
    }

    /**
     * analyzeAssistantWithOptions
     *
     * @param request1 request1
     * @return String
     * */
    public final String analyzeAssistantWithOptions(String request1, StreamCallback streamCallback) {
        // Unlike analyzeAssistant, the given streamCallback goes inside the CallbackBinder sent
        // with the call.
        return executeNluService("ANALYZE_ASSISTANT", request1, streamCallback);
    }

    /**
     * analyzeDialog
     *
     * @param request1 request1
     * @return String
     */
    public final String analyzeDialog(String request1) {
        NluLogger.debug("start analyzeDialog.");
        return executeNluService("ANALYZE_DIALOG", request1, null);
    }

    /**
     * analyzeGallery
     *
     * @param request1 request1
     * @return String
     */
    public final String analyzeGallery(String request1) {
        NluLogger.debug("analyzeGalleryIntention start.");
        return executeNluService("ANALYZE_GALLERY", request1, null);
    }

    /**
     * releaseModelResources
     */
    public final void releaseModelResources() {
        // A null callback means init never ran or this client was already released, so the shared
        // manager is left untouched.
        if (callback == null) {
            NluLogger.warn(TAG, "nlu service is already destroyed.");
            return;
        }
        NluLogger.info(TAG, "start releaseModelResources");
        NluConnectionManager manager = NluConnectionManager.INSTANCE;
        String managerTag = NluConnectionManager.TAG;
        Locale locale = Locale.ENGLISH;
        NluLogger.info(managerTag, String.format(locale,
                "try to disconnect service, and current connectStatus is %s, nluClient is %s.",
                Boolean.valueOf(manager.connectionStatus == STATUS_CONNECT_SUCCESS), Integer.valueOf(hashCode())));
        // The write lock keeps the client list and connection status consistent with init calls
        // made by other clients.
        manager.writeLock.lock();
        try {
            if (manager.clients.contains(this)) {
                manager.clients.remove(this);
            }
            // Other clients still share the binding, so only this client's entry is dropped. For
            // example, with two clients, releasing one leaves one registered and the service
            // bound.
            if (!manager.clients.isEmpty()) {
                NluLogger.info(managerTag, String.format(locale,
                        "still have %s client, can not disconnect, connectedClientList are %s.",
                        Integer.valueOf(manager.clients.size()), manager.describeClients()));
            } else {
                NluLogger.info(managerTag, String.format(locale, "no client is using, now begin to disconnect service."));
                // Unbinding only when status is connected or a bind is pending avoids unbinding a
                // connection that was never bound.
                if (manager.appContext != null && (manager.connectionStatus == STATUS_CONNECT_SUCCESS
                        || manager.connectionStatus == 3)) {
                    try {
                        manager.appContext.unbindService(manager.connectionCallback);
                    } catch (NoSuchElementException | NullPointerException e) {
                        NluLogger.warn(NluConnectionManager.TAG, String.format(Locale.ENGLISH, "unlink death error."));
                    }
                }
                // Status 2 and a null service are set even when unbind was skipped, so any later
                // call finds the service not ready.
                manager.setConnectionStatus(2);
                manager.service = null;
                Context appContext = manager.appContext;
                NluLogger.info(NluConnectionManager.TAG, String.format(Locale.ENGLISH,
                        "unbind nluService success,caller pkg is %s.",
                        appContext != null ? appContext.getPackageName() : "UNKNOW_PKG"));
            }
        } finally {
            // Released in finally so that an exception cannot leave the lock held.
            manager.unlockWrite();
        }
        // Cleared for this client even when other clients keep the service bound, so
        // isServiceReady is false from now on.
        initialized = false;
        this.callback = null;
    }

    /**
     * Returns an empty string when the service is not ready, the request is null or empty, the
     * service reference is missing, or the call throws RemoteException. Callers cannot tell these
     * cases apart by the result.
     */
    public final String executeNluService(String serviceName, String request1,
                                          StreamCallback streamCallback) {
        NluLogger.info(TAG, String.format(Locale.ENGLISH, "executeNluService start, serviceName is %s.",
                serviceName));
        // A pending bind (status 3) fails this check just as a disconnected service does.
        if (!isServiceReady()) {
            NluLogger.error(TAG, NLU_SERVICE_INIT_ERR);
            return "";
        }

        if (TextUtils.isEmpty(request1)) {
            return "";
        }
        // A binder is always sent, even when streamCallback is null.
        CallbackBinder callback = new CallbackBinder(streamCallback);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("nlu-sdk-version", "1.1.8");
        try {
            NluConnectionManager manager = NluConnectionManager.INSTANCE;
            Context appContext = manager.appContext;
            // The package name falls back to UNKNOW_PKG when the manager holds no context.
            String pkgName = appContext != null ? appContext.getPackageName() : "UNKNOW_PKG";
            IRemoteCallback remoteCallback = manager.service;
            if (remoteCallback == null) {
                NluLogger.error(TAG, "INLUService is null");
                return "";
            }
            // The stored service must be an NluServiceProxy, and its remote binder carries the
            // transaction.
            NluServiceProxy proxy = (NluServiceProxy) remoteCallback;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String response;
            try {
                // Binder parcels are read back in write order, so this order must match what the
                // service expects: interface token, service name, request, package, options map,
                // then callback binder.
                data.writeInterfaceToken("com.hihonor.voicekit.ccnlu.service.INLUService");
                data.writeString(serviceName);
                data.writeString(request1);
                data.writeString(pkgName);
                data.writeMap(requestMap);
                data.writeStrongBinder(callback);
                // A flags value of 0 makes this a two-way call that blocks until the reply
                // arrives.
                if (!proxy.remote.transact(2, data, reply, 0)) {
                    int stubState = NluServiceStub.TRANSACTION_ID;
                }
                // Rethrows any exception the service wrote into the reply before the result string
                // is read.
                reply.readException();
                response = reply.readString();
            } finally {
                // Both parcels go back to the pool even when the call throws.
                reply.recycle();
                data.recycle();
            }
            NluLogger.info(TAG, String.format(Locale.ENGLISH, "executeNluService end, serviceName is %s.",
                    serviceName));
            return response;
        } catch (RemoteException exception) {
            NluLogger.error(TAG, "executeNluService error: " + exception);
            return "";
        }
    }

    /**
     * getNormalizedExtendEntity
     *
     * @param request1 request1
     * @return String
     */
    public final String getNormalizedExtendEntity(String request1) {
        NluLogger.info(TAG, "getNormalizedExtendEntity start:");
        // These checks repeat the ones in executeNluService, around this method's own log lines.
        if (!isServiceReady()) {
            NluLogger.error(TAG, NLU_SERVICE_INIT_ERR);
            return "";
        }

        if (TextUtils.isEmpty(request1)) {
            return "";
        }
        String result = executeNluService("GET_NORMALIZED_EXTEND_ENTITY", request1, null);
        NluLogger.info(TAG, "getNormalizedExtendEntity result: " + result);
        return result;
    }

    /**
     * getSmoothText
     *
     * @param request request
     * @return String
     */
    public final String getSmoothText(String request) {
        NluLogger.info(TAG, "getSmoothText start:");
        if (!isServiceReady()) {
            NluLogger.error(TAG, NLU_SERVICE_INIT_ERR);
            return "";
        }

        if (TextUtils.isEmpty(request)) {
            return "";
        }
        String result = executeNluService("GET_SMOOTH_TEXT", request, null);
        // A null or empty result is returned without any masked log line.
        if (TextUtils.isEmpty(result)) {
            return result;
        }
        // only the first character of smoothResult is kept readable in the log
        StringBuilder secureString = new StringBuilder();
        // A result that is not a JSON object or lacks smoothResult is logged with an empty
        // smoothResult.
        JsonObject resultJsonObj = new JsonObject();
        String str;
        try {
            // A result that is not a JSON object, or has no smoothResult key, throws here, and the
            // catch then sets the logged value to empty.
            resultJsonObj = JsonParser.parseString(result).getAsJsonObject();
            str = resultJsonObj.get("smoothResult").getAsString();
            if (str != null && str.length() != 0) {
                int len = str.length();
                int foreStrLen = 1;
                String starStr = "*";
                // Keeps the first character and turns every later one into '*'. For example,
                // "hello" is logged as "h****".
                for (int i = 0; i < len; i++) {
                    if (i < foreStrLen) {
                        secureString.append(str.charAt(i));
                    } else {
                        secureString.append(starStr);
                    }
                }
                str = secureString.toString();
            } else {
                str = "";
            }
        } catch (Exception e) {
            str = "";
            NluLogger.warn(TAG, "secureString str exception" + e);
        }
        // Only the parsed copy is changed, and the method returns the original unmasked string.
        resultJsonObj.addProperty("smoothResult", str);
        NluLogger.debug("getSmoothText result: " + resultJsonObj);
        return result;
    }

    /**
     * initAssistant
     *
     * @return String
     */
    public final String initAssistant() {
        // Sends the fixed request "init", so the empty-request check always passes.
        return executeNluService("INIT_ASSISTANT", "init", null);
    }

    public final boolean isServiceReady() {
        return this.initialized && NluConnectionManager.INSTANCE.connectionStatus == STATUS_CONNECT_SUCCESS;
    }

    /***
     * init 初始化
     *
     * @param context context
     * @param serviceStateListener 服务状态回调函数
     */
    public final boolean init(Context context, DispatchingListener serviceStateListener) {
        NluLogger.info(TAG, "init nlu analyzer sdk");
        // A null context fails before any state changes, while a null listener is accepted.
        if (context == null) {
            NluLogger.error(TAG, "context and serviceConnectCallback should not be null.");
            return false;
        }
        // Set before the lock is taken, so this client counts as initialized even if the bind
        // fails later.
        this.callback = serviceStateListener;
        this.initialized = true;
        NluConnectionManager manager = NluConnectionManager.INSTANCE;
        String managerTag = NluConnectionManager.TAG;
        NluLogger.info(managerTag, String.format(Locale.ENGLISH,
                "try to connect service, and current connectStatus is %s, nluClient is %s.",
                ConnectStatusUtil.describe(manager.connectionStatus), hashCode()));
        manager.writeLock.lock();
        try {
            // Already connected, so the client is only registered, and the listener's target is
            // told about the connection at once without a new bind.
            if (manager.connectionStatus == STATUS_CONNECT_SUCCESS) {
                NluLogger.info(managerTag, "current process is already connected to server, only need add client instance.");
                manager.addClient(this);
                DispatchingListener listener = this.callback;
                if (listener == null) {
                    return true;
                }
                ((NluAnalyzerServiceClient) listener.target).forwardServiceConnect(0,
                        ConnectStatusUtil.describe(1));
                return true;
            }
            // A bind is already pending, so the client is only registered and true is returned,
            // with no listener call made here.
            if (manager.connectionStatus == 3) {
                NluLogger.info(managerTag, "current process is connecting to server, only need add client instance.");
                manager.addClient(this);
                return true;
            }
            // Whatever context is passed, the manager keeps an application context, using
            // getApplicationContext for any non-Application context.
            if (context instanceof Application) {
                NluLogger.info(managerTag, "input context is application context.");
                manager.appContext = context;
            } else {
                NluLogger.info(managerTag, "input context is not application context, now using it's application context.");
                manager.appContext = context.getApplicationContext();
            }
            // A fresh bind clears client entries left over from an earlier connection before this
            // client is added.
            manager.clients.clear();
            // Status 3 is set before tryBind, so init calls that take the lock afterwards only
            // register.
            manager.setConnectionStatus(3);
            manager.addClient(this);
            if (manager.tryBind()) {
                NluLogger.info(managerTag, "success to trigger bind service.");
                return true;
            }
            NluLogger.error(managerTag, "failed to trigger bind service.");
            // On a failed bind the status drops to 2 and registered clients are notified. init
            // returns false after the lock is released.
            manager.setConnectionStatus(2);
            manager.notifyClients();
        } finally {
            manager.unlockWrite();
        }
        return false;
    }

    /**
     * normalizeChinese
     *
     * @param request1 request1
     * @return String
     */
    public final String normalizeChinese(String request1) {
        NluLogger.info(TAG, "start normalizeChinese.");
        return executeNluService("GET_NORMALIZECHINESE", request1, null);
    }

    /**
     * participleContact
     *
     * @param request1 request1
     * @return String
     */
    public final String participleContact(String request1) {
        return executeNluService("PARTICIPLE_CONTACT", request1, null);
    }

    /**
     * preStartService
     *
     * @param input input
     */
    public final void preStartService(String input) {
        NluLogger.debug("start preStartService");
        // The service's reply is discarded.
        executeNluService("INIT_SOURCE", input, null);
    }

    /**
     * releaseResources
     *
     * @param input input
     */
    public final void releaseResources(String input) {
        // Unlike releaseModelResources, this only sends a DESTROY request and leaves the
        // connection, the flags and the callback as they are.
        if (this.callback == null) {
            NluLogger.warn(TAG, "nlu service is already destroyed.");
            return;
        }
        NluLogger.info(TAG, "start releaseResources");
        executeNluService("DESTROY", input, null);
    }

    /**
     * stopBigModel
     *
     * @return String
     */
    public final String stopBigModel() {
        return executeNluService("STOP_BIG_MODEL", "stop", null);
    }

    /**
     * timeInferring
     *
     * @param day day
     * @return String
     */
    public final String timeInferring(String day) {
        NluLogger.info(TAG, "timeInferring start:");
        if (!isServiceReady()) {
            NluLogger.error(TAG, NLU_SERVICE_INIT_ERR);
            return "";
        }
        // A null or empty day returns an empty string without a service call.
        if (TextUtils.isEmpty(day)) {
            return "";
        }
        String result = executeNluService("TIME_INFERRING", day, null);
        NluLogger.debug("timeInferring result: " + result);
        return result;
    }
}
