/*
 * Provides one process-wide entry point that sends authentication, access requests and uploads to
 * either an AK/SK or a PKI implementation, chosen by the auth type each call carries. init must
 * succeed first: it stores the context and business identifier in EnvironmentUtil, passes the
 * gateway code on, derives the default gateway name, and builds both auth helpers and both access
 * services. Auth, requests and uploads check initialization, network connectivity and a non-null
 * auth type before dispatching. The async variants run the same synchronous logic on the shared
 * thread pool and pass the result to the caller's callback.
 */
package com.hihonor.voiceaccess;

import android.text.TextUtils;

import com.hihonor.voiceaccess.access.AccessCodeDesc;
import com.hihonor.voiceaccess.access.VoiceAccessByteRequest;
import com.hihonor.voiceaccess.access.VoiceAccessCallback;
import com.hihonor.voiceaccess.access.VoiceAccessContext;
import com.hihonor.voiceaccess.access.VoiceAccessFileRequest;
import com.hihonor.voiceaccess.access.VoiceAccessResponse;
import com.hihonor.voiceaccess.access.aksk.AccessByAkSkService;
import com.hihonor.voiceaccess.access.pki.AccessByPkiService;
import com.hihonor.voiceaccess.auth.AuthCodeDesc;
import com.hihonor.voiceaccess.auth.VoiceAccessAuthCallback;
import com.hihonor.voiceaccess.auth.VoiceAccessAuthResp;
import com.hihonor.voiceaccess.auth.aksk.AuthByAkSk;
import com.hihonor.voiceaccess.auth.pki.AuthByPki;
import com.hihonor.voiceaccess.url.AccessUrlManager;
import com.hihonor.voiceaccess.utils.EnvironmentUtil;
import com.hihonor.voiceaccess.utils.ThreadPoolExecutorUtil;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.voiceaccess.utils.report.AuthReportHelper;
import com.hihonor.voiceaccess.utils.terminal.NetworkUtil;

public class VoiceAccessService {
    private static final String TAG = "VoiceAccessService";

    /**
     * Guards the second isInit check in init so that only one thread runs initMain.
     */
    private final Object initLock = new Object();
    private AccessByAkSkService accessByAkSkService;
    private AccessByPkiService accessByPkiService;
    private AuthByAkSk authByAkSk;
    private AuthByPki authByPki;
    /**
     * Volatile so that the unlocked checks in init, auth, isErrorParam and clearToken see a value
     * set by another thread. It is written only after initMain returns, so a thread that reads
     * true also sees the helpers and services that initMain assigned.
     */
    private volatile boolean isInit;

    /**
     * Empty until init runs. After that it holds the gateway name derived from the configured
     * integer code, used whenever a caller gives no gateway of its own.
     */
    private String initRequestGateWay = "";

    private VoiceAccessService() {
    }

    /**
     * 获取单例对象
     *
     * @return 接入服务实例
     */
    public static VoiceAccessService getInstance() {
        return VoiceAccessServiceHolder.instance;
    }

    public void authAsync(VoiceAccessAuthType authType, VoiceAccessAuthCallback callback) {
        if (callback == null) {
            RunLog.e(TAG, "auth callback is null");
            return;
        }
        // A null callback is rejected up front because the pooled task calls onResult on it. The
        // auth itself runs on a pool thread with the default gateway.
        ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(() -> runAuthAsyncDefault(callback, authType));
    }

    /**
     * Unlike authSync with a gateway, this passes requestGateWay through unchanged, so a null or
     * empty value is not replaced by the default.
     */
    public void authAsync(VoiceAccessAuthType authType, VoiceAccessAuthCallback callback, String requestGateWay) {
        if (callback == null) {
            RunLog.e(TAG, "auth callback is null");
            return;
        }
        ThreadPoolExecutorUtil.getInstance().getThreadPool()
                .execute(() -> runAuthAsyncWithGateway(callback, authType, requestGateWay));
    }

    /**
     * 按鉴权类型执行鉴权
     */
    private VoiceAccessAuthResp auth(VoiceAccessAuthType authType, String requestGateWay) {
        AuthReportHelper.getInstance().setAllowedAuthResultReport();
        // The checks run in this order, so an uninitialized service reports not-initialized even
        // with no network or a null type. Each failure is reported with its own code before
        // returning.
        if (!isInit) {
            RunLog.e(TAG, "auth: init failed");
            AuthReportHelper.getInstance().reportAuthResult(690000001, "not initialized");
            return new VoiceAccessAuthResp(AuthCodeDesc.HAS_NOT_INIT);
        }
        if (!NetworkUtil.isNetworkConnected(EnvironmentUtil.getAppContext())) {
            RunLog.e(TAG, "auth: network is not connected");
            AuthReportHelper.getInstance().reportAuthResult(690000005,
                    "network is not connected");
            return new VoiceAccessAuthResp(AuthCodeDesc.NET_DISCONNECT);
        }
        if (authType == null) {
            RunLog.e(TAG, "auth: auth type is null");
            AuthReportHelper.getInstance().reportAuthResult(690000006,
                    "auth type is null");
            return new VoiceAccessAuthResp(AuthCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
        // This is reached only with a non-null type; the default branch answers any constant that
        // has no case of its own.
        switch (authType) {
            case AK_SK:
                return authByAkSk.auth(requestGateWay);
            case PKI:
                return authByPki.auth(requestGateWay);
            default:
                AuthReportHelper.getInstance().reportAuthResult(690000006,
                        "auth type not match");
                return new VoiceAccessAuthResp(AuthCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 同步鉴权，使用默认 GateWay
     */
    public VoiceAccessAuthResp authSync(VoiceAccessAuthType authType) {
        // Uses the default gateway derived at init. It is still empty if init has not run, but
        // auth then returns before the gateway is used.
        return auth(authType, initRequestGateWay);
    }

    /**
     * 同步鉴权，指定 GateWay，为空时使用默认 GateWay
     */
    public VoiceAccessAuthResp authSync(VoiceAccessAuthType authType, String requestGateWay) {
        // Both null and "" fall back to initRequestGateWay, while a value such as "voiceGateway"
        // is passed through as given.
        if (requestGateWay == null || TextUtils.isEmpty(requestGateWay)) {
            return auth(authType, initRequestGateWay);
        } else {
            return auth(authType, requestGateWay);
        }
    }

    /**
     * Maps the configured integer code to a gateway name: 1 gives "openAiGateway", 2 gives
     * "dataPlatformGateway" and 3 gives "voiceGateway". Any other value, including the builder
     * default of 0, gives "businessGateway".
     */
    private String convertRequestGateWay(int requestGateWay) {
        String result = "businessGateway";
        if (requestGateWay == 1) {
            result = "openAiGateway";
        } else if (requestGateWay == 2) {
            result = "dataPlatformGateway";
        } else if (requestGateWay == 3) {
            result = "voiceGateway";
        }
        return result;
    }

    private void initMain(VoiceAccessConf conf) {
        RunLog.i(TAG, "init main context is " + conf.getContext());
        // Stores the context that the network checks in auth and isErrorParam later read back
        // through EnvironmentUtil.getAppContext.
        EnvironmentUtil.setAppContext(conf.getContext());
        EnvironmentUtil.setBusinessIdentifier(conf.getBusinessIdentifier());
        // The raw integer code goes to AccessUrlManager, while this service keeps the name
        // converted from it as its default gateway.
        AccessUrlManager.getInstance().setRequestGateWay(conf.getRequestGateWay());
        initRequestGateWay = convertRequestGateWay(conf.getRequestGateWay());
        RunLog.i(TAG, "initRequestGateWay : " + initRequestGateWay);
        // Only the AK/SK auth helper receives the configuration; the other three are built without
        // it.
        authByAkSk = new AuthByAkSk(conf);
        accessByAkSkService = new AccessByAkSkService();
        authByPki = new AuthByPki();
        accessByPkiService = new AccessByPkiService();
        AuthReportHelper.getInstance().cacheCallerPackageInfo(conf.getContext());
    }

    /**
     * Shared precheck for requests and uploads. It returns the first failing result in the order
     * initialization, network, auth type, or null when the call may proceed. Unlike auth, these
     * failures are logged but not reported through AuthReportHelper.
     */
    private VoiceAccessResponse isErrorParam(VoiceAccessAuthType authType) {
        if (!isInit) {
            RunLog.e(TAG, "isErrorParam: init failed");
            return new VoiceAccessResponse(AccessCodeDesc.HAS_NOT_INIT);
        }
        if (!NetworkUtil.isNetworkConnected(EnvironmentUtil.getAppContext())) {
            RunLog.e(TAG, "isErrorParam: network is not connected");
            return new VoiceAccessResponse(AccessCodeDesc.NET_DISCONNECT);
        }
        if (authType == null) {
            RunLog.e(TAG, "isErrorParam: auth type is null");
            return new VoiceAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
        return null;
    }

    /**
     * 提供Lambda运行所需的run方法
     * @param callback 授权结束后的回调
     * @param authType 授权类型
     */
    private void runAuthAsyncDefault(VoiceAccessAuthCallback callback, VoiceAccessAuthType authType) {
        callback.onResult(auth(authType, initRequestGateWay));
    }

    /**
     * 提供Lambda运行所需的run方法
     * @param callback 鉴权结束后的回调
     * @param authType 授权类型
     * @param requestGateWay 指定网关
     */
    private void runAuthAsyncWithGateway(VoiceAccessAuthCallback callback, VoiceAccessAuthType authType,
                                         String requestGateWay) {
        callback.onResult(auth(authType, requestGateWay));
    }

    /**
     * 提供Lambda运行所需的run方法
     * @param callback 接入结束后的回调
     * @param accessContext 接入上下文
     * @param traceID 用于链路追踪的trace id
     */
    private void runRequestAsync(VoiceAccessCallback callback, VoiceAccessContext accessContext, String traceID) {
        callback.onResult(request(accessContext, traceID));
    }

    private VoiceAccessResponse request(VoiceAccessContext accessContext, String traceID) {
        // accessContext must be non-null, since its auth type is read before any check.
        VoiceAccessResponse response = isErrorParam(accessContext.getAuthType());
        if (response != null) {
            return response;
        }
        switch (accessContext.getAuthType()) {
            case AK_SK:
                return accessByAkSkService.execute(accessContext, traceID);
            case PKI:
                return accessByPkiService.execute(accessContext, traceID);
            default:
                RunLog.e(TAG, "request: unsupported auth type: " + accessContext.getAuthType());
                return new VoiceAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 上传文件 Bytes
     */
    private VoiceAccessResponse uploadBytes(VoiceAccessContext accessContext, VoiceAccessByteRequest request) {
        // A null request is answered with UPLOAD_FILES_EMPTY before the initialization check, so
        // this result comes first even on an uninitialized service.
        if (request == null) {
            RunLog.e(TAG, "uploadBytes: request is null");
            return new VoiceAccessResponse(AccessCodeDesc.UPLOAD_FILES_EMPTY);
        }
        VoiceAccessResponse response = isErrorParam(accessContext.getAuthType());
        if (response != null) {
            return response;
        }
        switch (accessContext.getAuthType()) {
            case AK_SK:
                return accessByAkSkService.executeUploadBytes(accessContext, request);
            case PKI:
                return accessByPkiService.executeUploadBytes(accessContext, request);
            default:
                RunLog.e(TAG, "uploadBytes: unsupported auth type: " + accessContext.getAuthType());
                return new VoiceAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 上传文件 文件地址
     */
    private VoiceAccessResponse uploadFiles(VoiceAccessContext accessContext, VoiceAccessFileRequest request) {
        // As in uploadBytes, the null request check comes before the shared precheck.
        if (request == null) {
            RunLog.e(TAG, "uploadFiles: request is null");
            return new VoiceAccessResponse(AccessCodeDesc.UPLOAD_FILES_EMPTY);
        }
        VoiceAccessResponse response = isErrorParam(accessContext.getAuthType());
        if (response != null) {
            return response;
        }
        switch (accessContext.getAuthType()) {
            case AK_SK:
                return accessByAkSkService.executeUploadFiles(accessContext, request);
            case PKI:
                return accessByPkiService.executeUploadFiles(accessContext, request);
            default:
                RunLog.e(TAG, "uploadFiles: unsupported auth type: " + accessContext.getAuthType());
                return new VoiceAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 清除 token
     */
    public void clearToken(VoiceAccessAuthType authType, String requestGateWay) {
        RunLog.i(TAG, "clearToken");
        // Only initialization is required here, not a network connection. authType must be
        // non-null because it is switched on directly.
        if (!isInit) {
            RunLog.e(TAG, "clearToken: init failed");
            return;
        }
        // Tokens are cleared on the access service for the chosen type, not on the auth helper,
        // for the gateway name passed in.
        switch (authType) {
            case AK_SK:
                accessByAkSkService.clearToken(requestGateWay);
                break;
            case PKI:
                accessByPkiService.clearToken(requestGateWay);
                break;
            default:
                break;
        }
    }

    public String getDefaultGateWay() {
        // Returns "" before init and the derived gateway name after it.
        return initRequestGateWay;
    }

    /**
     * aksk 认证方式及 PKI 认证方式 实例初始化。
     */
    public void init(VoiceAccessConf conf) {
        // A null conf or context returns without setting isInit, so init can be retried later with
        // a valid configuration.
        if (conf == null || conf.getContext() == null) {
            RunLog.e(TAG, "init conf or conf.context is null");
            return;
        }
        RunLog.i(TAG, "init method call : " + isInit);
        // The outer check skips the lock once the service is initialized. The inner check stops a
        // thread that waited on the lock from running initMain again, so any conf passed after the
        // first success is ignored.
        if (!isInit) {
            synchronized (initLock) {
                if (!isInit) {
                    initMain(conf);
                    isInit = true;
                }
            }
        }
    }

    public void requestAsync(VoiceAccessContext accessContext, String traceID, VoiceAccessCallback callback) {
        if (callback == null) {
            RunLog.e(TAG, "requestAsync callback is null");
            return;
        }
        // Only the callback is checked here; the context and traceID are handed unchanged to
        // request on a pool thread.
        ThreadPoolExecutorUtil.getInstance().getThreadPool()
                .execute(() -> runRequestAsync(callback, accessContext, traceID));
    }

    /**
     * 发起接入请求
     *
     * @param accessContext 接入上下文
     * @param traceID       用于链路追踪的trace id
     */
    public VoiceAccessResponse requestSync(VoiceAccessContext accessContext, String traceID) {
        return request(accessContext, traceID);
    }

    public VoiceAccessResponse uploadBytesSync(VoiceAccessContext accessContext, VoiceAccessByteRequest request) {
        return uploadBytes(accessContext, request);
    }

    public VoiceAccessResponse uploadFilesSync(VoiceAccessContext accessContext, VoiceAccessFileRequest request) {
        return uploadFiles(accessContext, request);
    }

    public static class VoiceAccessServiceHolder {
        /**
         * Created when the holder class is initialized, which is on the first getInstance call, so
         * JVM class initialization creates it only once.
         */
        private static VoiceAccessService instance = new VoiceAccessService();

        private VoiceAccessServiceHolder() {
        }
    }
}
