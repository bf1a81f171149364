/*
 * Entry point for authentication, network requests and uploads, kept as one lazily created
 * instance that callers must set up with init before any other call does work. init builds the
 * default gateway name, the v2 flag and four helpers: an AK/SK and a PKI authenticator, and an
 * AK/SK and a PKI access service. Authentication is routed by the caller's
 * IntelligentAccessAuthType, while requests and uploads are routed by the auth type inside the
 * IntelligentAccessContext. Each async method runs the matching sync path on the shared thread
 * pool and hands the result to the callback on that pool thread. The fields are written once under
 * initLock and published through the volatile isInit flag.
 */
package com.hihonor.intellianalytics.unifiedaccess;

import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.access.AccessCodeDesc;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessByteRequest;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessCallback;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessFileRequest;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelligentAccessContext;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelligentAccessResponse;
import com.hihonor.intellianalytics.unifiedaccess.access.aksk.AccessByAkSkService;
import com.hihonor.intellianalytics.unifiedaccess.access.pki.AccessByPkiService;
import com.hihonor.intellianalytics.unifiedaccess.auth.AuthCodeDesc;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intellianalytics.unifiedaccess.auth.aksk.AuthByAkSk;
import com.hihonor.intellianalytics.unifiedaccess.auth.pki.AuthByPki;
import com.hihonor.intellianalytics.unifiedaccess.http.ConnectTimingEnum;
import com.hihonor.intellianalytics.unifiedaccess.http.HttpUtils;
import com.hihonor.intellianalytics.unifiedaccess.url.AccessUrlManager;
import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intellianalytics.utils.ThreadPoolExecutorUtil;
import com.hihonor.intellianalytics.utils.log.RunLog;
import com.hihonor.intellianalytics.utils.terminal.NetworkUtil;

/**
 * IntelligentAccessService
 *
 * 该类是接入服务接口
 *
 * 该类提供鉴权服务和网络请求和文件上传功能
 */
public class IntelligentAccessService {
    private static final String TAG = IntelligentAccessService.class.getSimpleName();

    /**
     * Lock for the second check in init, so that only one thread ever runs initMain.
     */
    private final Object initLock = new Object();

    /**
     * Written only after initMain returns, inside the lock. Because it is volatile, a thread that
     * reads true also sees the plain fields that initMain set; every work method checks it before
     * touching the helpers below.
     */
    private volatile boolean isInit; //初始化完成标志

    /**
     * Stays "" until init, so getDefaultGateWay returns "" before then. Gateway overloads of
     * authSync and authAsync fall back to it when given a null or empty gateway.
     */
    private String initRequestGateWay = ""; //默认网关

    /**
     * Init-time v2 choice, used by every auth overload that takes no isUseV2 argument.
     */
    private boolean isAuthV2 = false; //是否进行v2鉴权

    /**
     * Null until initMain; safe to dereference only after an isInit check.
     */
    private AuthByAkSk authByAkSk;

    private AccessByAkSkService accessByAkSkService;

    private AuthByPki authByPki;

    private AccessByPkiService accessByPkiService;

    /**
     * Only IntelligentAccessServiceHolder calls this, so there is one instance per class loader.
     */
    private IntelligentAccessService() {
    }

    /**
     * 获取实例,将单例实体和初始化工作进行隔离。
     *
     * @return {@link IntelligentAccessService}
     */
    public static IntelligentAccessService getInstance() {
        // The holder class is initialised on the first call here, so the instance is created
        // lazily and exactly once by the JVM's class-initialisation guarantee.
        return IntelligentAccessServiceHolder.instance;
    }

    /**
     * The app context is set first because the network checks in auth and isErrorParam read it
     * back from EnvironmentUtil. AuthByAkSk receives the whole conf, while AuthByPki receives only
     * the converted gateway name and the v2 flag.
     */
    private void initMain(IntelligentAccessConf conf) {
        RunLog.i(TAG, "init main context is " + conf.getContext());
        EnvironmentUtil.setAppContext(conf.getContext());
        int keepAliveTime = conf.getKeepAliveTime();
        // Only a positive keepAliveTime causes HttpUtils to be configured here; zero or a negative
        // value skips this call.
        if (keepAliveTime > 0) {
            HttpUtils.getInstance(keepAliveTime);
        }
        // AccessUrlManager gets the raw integer code, whereas this class keeps the converted name
        // in initRequestGateWay.
        AccessUrlManager.getInstance().setRequestGateWay(conf.getRequestGateWay());
        initRequestGateWay = convertRequestGateWay(conf.getRequestGateWay());
        RunLog.i(TAG, "initRequestGateWay : " + initRequestGateWay);
        isAuthV2 = conf.getIsAuthV2();
        authByAkSk = new AuthByAkSk(conf);
        accessByAkSkService = new AccessByAkSkService();
        // Must come after the line that sets initRequestGateWay, since the PKI authenticator keeps
        // the gateway name it is given here.
        authByPki = new AuthByPki(initRequestGateWay, isAuthV2);
        accessByPkiService = new AccessByPkiService();
    }

    /**
     * Maps codes 1 to 4 to named gateways, for example 3 gives "voiceGateway". Any other value,
     * such as 0, negative numbers or 7, gives "businessGateway".
     */
    private String convertRequestGateWay(int requestGateWay) {
        if (requestGateWay == 1) {
            return "openAiGateway";
        } else if (requestGateWay == 2) {
            return "dataPlatformGateway";
        } else if (requestGateWay == 3) {
            return "voiceGateway";
        } else if (requestGateWay == 4) {
            return "officeGateway";
        }
        return "businessGateway";
    }

    /**
     * Returns null when all checks pass, otherwise an error response. The checks run in order:
     * init, then network, then auth type. A call made before init while offline therefore reports
     * HAS_NOT_INIT, not NET_DISCONNECT.
     */
    private IntelligentAccessResponse isErrorParam(IntelligentAccessAuthType authType) {
        if (!isInit) {
            RunLog.e(TAG, "isErrorParam: init failed");
            return new IntelligentAccessResponse(AccessCodeDesc.HAS_NOT_INIT);
        }
        // Reached only after init, so the app context read here has already been set.
        if (!NetworkUtil.isNetworkConnected(EnvironmentUtil.getAppContext())) {
            RunLog.e(TAG, "isErrorParam: network is not connected");
            return new IntelligentAccessResponse(AccessCodeDesc.NET_DISCONNECT);
        }

        if (authType == null) {
            RunLog.e(TAG, "isErrorParam: auth type is null");
            return new IntelligentAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
        return null;
    }

    /**
     * 同步的请求鉴权，默认接口地址
     *
     * @param authType 鉴权类型，详见IntelligentAccessAuthType
     * @return 鉴权结果，详见IntelligentAccessAuthResp
     */
    public IntelligentAccessAuthResp authSync(IntelligentAccessAuthType authType) {
        // Uses the init-time gateway and v2 flag, and always connects with PRECONNECT.
        return auth(authType, initRequestGateWay, isAuthV2, ConnectTimingEnum.PRECONNECT);
    }

    /**
     * 同步的请求鉴权，额外写接口地址
     *
     * @param authType       鉴权类型，详见IntelligentAccessAuthType
     * @param requestGateWay 网关地址
     * @return IntelligentAccessAuthResp 鉴权信息，详见IntelligentAccessAuthResp
     */
    public IntelligentAccessAuthResp authSync(IntelligentAccessAuthType authType, String requestGateWay) {
        // A null or empty gateway, for example "", falls back to initRequestGateWay. The v2 flag
        // still comes from init.
        if (requestGateWay == null || TextUtils.isEmpty(requestGateWay)) {
            return auth(authType, initRequestGateWay, isAuthV2, ConnectTimingEnum.PRECONNECT);
        } else {
            return auth(authType, requestGateWay, isAuthV2, ConnectTimingEnum.PRECONNECT);
        }
    }

    /**
     * 同步的请求鉴权，额外写接口地址
     *
     * @param authType       鉴权类型，详见IntelligentAccessAuthType
     * @param requestGateWay 接口地址
     * @param isUseV2        是否使用v2版鉴权接口
     * @return IntelligentAccessAuthResp 鉴权信息，详见IntelligentAccessAuthResp
     */
    public IntelligentAccessAuthResp authSync(IntelligentAccessAuthType authType, String requestGateWay, boolean isUseV2) {
        // Unlike the two-argument overload, the v2 flag here comes from the caller; the gateway
        // fallback is handled by the four-argument overload.
        return authSync(authType, requestGateWay, isUseV2, ConnectTimingEnum.PRECONNECT);
    }

    /**
     * 同步的请求鉴权，额外写接口地址
     *
     * @param authType          鉴权类型，详见IntelligentAccessAuthType
     * @param requestGateWay    接口地址
     * @param isUseV2           是否使用v2版鉴权接口
     * @param connectTimingEnum 连接时机
     * @return IntelligentAccessAuthResp 鉴权信息，详见IntelligentAccessAuthResp
     */
    public IntelligentAccessAuthResp authSync(IntelligentAccessAuthType authType,
                                              String requestGateWay,
                                              boolean isUseV2,
                                              ConnectTimingEnum connectTimingEnum) {
        // Same fallback rule as the two-argument overload: a null or empty gateway is replaced by
        // the init default.
        if (requestGateWay == null || TextUtils.isEmpty(requestGateWay)) {
            return auth(authType, initRequestGateWay, isUseV2, connectTimingEnum);
        } else {
            return auth(authType, requestGateWay, isUseV2, connectTimingEnum);
        }
    }

    /**
     * Shared core of every auth path. It makes the same three checks as isErrorParam but returns
     * AuthCodeDesc codes, then delegates to the authenticator for the type, passing the gateway,
     * v2 flag and connect timing unchanged.
     */
    private IntelligentAccessAuthResp auth(IntelligentAccessAuthType authType,
                                           String requestGateWay,
                                           boolean isUseV2,
                                           ConnectTimingEnum connectTimingEnum) {
        if (!isInit) {
            RunLog.e(TAG, "auth: init failed");
            return new IntelligentAccessAuthResp(AuthCodeDesc.HAS_NOT_INIT);
        }
        if (!NetworkUtil.isNetworkConnected(EnvironmentUtil.getAppContext())) {
            RunLog.e(TAG, "auth: network is not connected");
            return new IntelligentAccessAuthResp(AuthCodeDesc.NET_DISCONNECT);
        }

        if (authType == null) {
            RunLog.e(TAG, "auth: auth type is null");
            return new IntelligentAccessAuthResp(AuthCodeDesc.UN_MATCHING_AUTH_TYPE);
        }

        switch (authType) {
            case AK_SK:
                return authByAkSk.auth(requestGateWay, isUseV2, connectTimingEnum);
            case PKI:
                return authByPki.auth(requestGateWay, isUseV2, connectTimingEnum);
            // Reached only for an enum constant other than AK_SK or PKI.
            default:
                return new IntelligentAccessAuthResp(AuthCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 异步的请求鉴权，默认接口地址
     *
     * @param authType 鉴权类型，详见IntelligentAccessAuthType
     * @param callback 异步获取鉴权的接口，详见IntelliAccessAuthCallback
     */
    public void authAsync(IntelligentAccessAuthType authType, final IntelliAccessAuthCallback callback) {
        // A null callback is logged and the method returns without queueing work, so no result is
        // produced anywhere. The same applies to the other async overloads.
        if (callback == null) {
            RunLog.e(TAG, "auth callback is null");
            return;
        }
        // A null authType is not rejected here; it reaches auth on the pool thread and comes back
        // through the callback as UN_MATCHING_AUTH_TYPE.
        ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(() -> runAuthWithDefaultGateway(IntelligentAccessService.this, callback, authType));
    }

    /**
     * 异步的请求鉴权，额外写接口地址
     *
     * @param authType       鉴权类型，详见IntelligentAccessAuthType
     * @param callback       回调函数
     * @param requestGateWay 接口地址
     */
    public void authAsync(IntelligentAccessAuthType authType, final IntelliAccessAuthCallback callback, String requestGateWay) {
        if (callback == null) {
            RunLog.e(TAG, "auth callback is null");
            return;
        }
        ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(() -> runAuthWithGateway(IntelligentAccessService.this, callback, authType, requestGateWay));
    }

    /**
     * 异步的请求鉴权，额外写接口地址
     *
     * @param authType       鉴权类型，详见IntelligentAccessAuthType
     * @param callback       回调函数
     * @param requestGateWay 接口地址
     * @param isUseV2        是否使用v2版鉴权接口
     */
    public void authAsync(IntelligentAccessAuthType authType, final IntelliAccessAuthCallback callback, String requestGateWay, boolean isUseV2) {
        if (callback == null) {
            RunLog.e(TAG, "auth callback is null");
            return;
        }
        ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(() -> runAuthWithFlag(IntelligentAccessService.this, callback, authType, requestGateWay, isUseV2));
    }

    /**
     * Static bridges used by the async lambdas; each one only forwards its arguments to the
     * matching private notify method on the given instance.
     */
    public static void runAuthWithDefaultGateway(IntelligentAccessService intelligentAccessService,
                                                 IntelliAccessAuthCallback callback,
                                                 IntelligentAccessAuthType authType) {
        intelligentAccessService.notifyAuthDefault(callback, authType);
    }

    public static void runAuthWithGateway(IntelligentAccessService intelligentAccessService,
                                          IntelliAccessAuthCallback callback,
                                          IntelligentAccessAuthType authType,
                                          String requestGateWay) {
        intelligentAccessService.notifyAuthWithGateway(callback, authType, requestGateWay);
    }

    public static void runAuthWithFlag(IntelligentAccessService intelligentAccessService,
                                       IntelliAccessAuthCallback callback,
                                       IntelligentAccessAuthType authType,
                                       String requestGateWay,
                                       boolean isUseV2) {
        intelligentAccessService.notifyAuthWithFlag(callback, authType, requestGateWay, isUseV2);
    }

    public static void runRequest(IntelligentAccessService intelligentAccessService,
                                  IntelliAccessCallback callback,
                                  IntelligentAccessContext intelligentAccessContext,
                                  String requestGateWay) {
        intelligentAccessService.notifyRequest(callback, intelligentAccessContext, requestGateWay);
    }

    /**
     * Same as authSync(authType): init gateway, init v2 flag and PRECONNECT, with the result
     * handed to the callback.
     */
    private void notifyAuthDefault(IntelliAccessAuthCallback callback,
                                   IntelligentAccessAuthType authType) {
        IntelligentAccessAuthResp authResp = auth(authType, initRequestGateWay, isAuthV2, ConnectTimingEnum.PRECONNECT);
        callback.onResult(authResp);
    }

    private void notifyAuthWithGateway(IntelliAccessAuthCallback callback,
                                       IntelligentAccessAuthType authType,
                                       String requestGateWay) {
        // As in authSync, a null or empty requestGateWay falls back to initRequestGateWay. The v2
        // flag is the init-time value.
        IntelligentAccessAuthResp authResp = authSync(authType, requestGateWay);
        callback.onResult(authResp);
    }

    private void notifyAuthWithFlag(IntelliAccessAuthCallback callback,
                                    IntelligentAccessAuthType authType,
                                    String requestGateWay,
                                    boolean isUseV2) {
        // As in notifyAuthWithGateway, the gateway falls back to the init default. Only
        // isUseV2 comes from the caller.
        IntelligentAccessAuthResp authResp = authSync(authType, requestGateWay, isUseV2);
        callback.onResult(authResp);
    }

    /**
     * Runs on a pool thread; the callback receives whatever request returns, including validation
     * errors.
     */
    private void notifyRequest(IntelliAccessCallback callback,
                               IntelligentAccessContext intelligentAccessContext,
                               String requestGateWay) {
        IntelligentAccessResponse response = request(intelligentAccessContext, requestGateWay);
        callback.onResult(response);
    }

    /**
     * 同步请求
     *
     * @param intelligentAccessContext 接口请求参数，包含请求参数的封装
     * @param requestGateway           接口地址
     * @return IntelligentAccessResponse 返回的网络请求结果封装，详见IntelligentAccessResponse
     */
    public IntelligentAccessResponse requestSync(IntelligentAccessContext intelligentAccessContext, String requestGateway) {
        // Unlike authSync, no gateway fallback happens here; the gateway, even if null or empty,
        // goes to the access service unchanged.
        return request(intelligentAccessContext, requestGateway);
    }

    /**
     * 异步请求
     *
     * @param intelligentAccessContext 接口请求参数，包含请求参数的封装
     * @param requestGateway           接口地址
     * @param callback                 异步请求回调函数
     */
    public void requestAsync(final IntelligentAccessContext intelligentAccessContext,
                             String requestGateway,
                             final IntelliAccessCallback callback) {
        if (callback == null) {
            RunLog.e(TAG, "requestAsync callback is null");
            return;
        }
        ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(() -> runRequest(IntelligentAccessService.this, callback, intelligentAccessContext, requestGateway));
    }

    /**
     * getAuthType is called before any check, so the context must be non-null. After isErrorParam
     * passes, the auth type stored in the context picks the AK/SK or PKI access service.
     */
    private IntelligentAccessResponse request(IntelligentAccessContext intelligentAccessContext, String requestGateWay) {
        IntelligentAccessResponse accessResponse = isErrorParam(intelligentAccessContext.getAuthType());
        if (accessResponse != null) {
            return accessResponse;
        }

        switch (intelligentAccessContext.getAuthType()) {
            case AK_SK:
                return accessByAkSkService.execute(intelligentAccessContext, requestGateWay);
            case PKI:
                return accessByPkiService.execute(intelligentAccessContext, requestGateWay);
            default:
                RunLog.e(TAG, "request: unsupported auth type: " + intelligentAccessContext.getAuthType());
                return new IntelligentAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 根据传入的byte文件上传数据
     *
     * @param intelligentAccessContext 请求上下文，包含鉴权类型
     * @param intelliAccessByteRequest 上传文件的二进制数组
     * @return IntelligentAccessResponse 同步调用结果，详见IntelligentAccessResponse
     */
    public IntelligentAccessResponse uploadBytesSync(IntelligentAccessContext intelligentAccessContext, IntelliAccessByteRequest intelliAccessByteRequest) {
        return uploadBytes(intelligentAccessContext, intelliAccessByteRequest);
    }

    /**
     * The null check on the byte request comes first, so a null request returns UPLOAD_FILES_EMPTY
     * even before init or when offline. No gateway is passed; the access service gets only the
     * context and the request.
     */
    private IntelligentAccessResponse uploadBytes(IntelligentAccessContext intelligentAccessContext, IntelliAccessByteRequest intelliAccessByteRequest) {
        if (intelliAccessByteRequest == null) {
            RunLog.e(TAG, "uploadBytes: request is null");
            return new IntelligentAccessResponse(AccessCodeDesc.UPLOAD_FILES_EMPTY);
        }

        IntelligentAccessResponse accessResponse = isErrorParam(intelligentAccessContext.getAuthType());
        if (accessResponse != null) {
            return accessResponse;
        }

        switch (intelligentAccessContext.getAuthType()) {
            case AK_SK:
                return accessByAkSkService.executeUploadBytes(intelligentAccessContext, intelliAccessByteRequest);
            case PKI:
                return accessByPkiService.executeUploadBytes(intelligentAccessContext, intelliAccessByteRequest);
            default:
                RunLog.e(TAG, "uploadBytes: unsupported auth type: " + intelligentAccessContext.getAuthType());
                return new IntelligentAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 根据传入的文件列表上传文件数据
     *
     * @param intelligentAccessContext 请求上下文，包含鉴权类型
     * @param intelliAccessFileRequest 上传文件请求
     * @return IntelligentAccessResponse 同步调用结果，详见IntelligentAccessResponse
     */
    public IntelligentAccessResponse uploadFilesSync(IntelligentAccessContext intelligentAccessContext, IntelliAccessFileRequest intelliAccessFileRequest) {
        return uploadFiles(intelligentAccessContext, intelliAccessFileRequest);
    }

    /**
     * Same order as uploadBytes. A null file request also yields UPLOAD_FILES_EMPTY, the same code
     * the byte path uses.
     */
    private IntelligentAccessResponse uploadFiles(IntelligentAccessContext intelligentAccessContext, IntelliAccessFileRequest intelliAccessFileRequest) {
        if (intelliAccessFileRequest == null) {
            RunLog.e(TAG, "uploadFiles: request is null");
            return new IntelligentAccessResponse(AccessCodeDesc.UPLOAD_FILES_EMPTY);
        }

        IntelligentAccessResponse accessResponse = isErrorParam(intelligentAccessContext.getAuthType());
        if (accessResponse != null) {
            return accessResponse;
        }

        switch (intelligentAccessContext.getAuthType()) {
            case AK_SK:
                return accessByAkSkService.executeUploadFiles(intelligentAccessContext, intelliAccessFileRequest);
            case PKI:
                return accessByPkiService.executeUploadFiles(intelligentAccessContext, intelliAccessFileRequest);
            default:
                RunLog.e(TAG, "uploadFiles: unsupported auth type: " + intelligentAccessContext.getAuthType());
                return new IntelligentAccessResponse(AccessCodeDesc.UN_MATCHING_AUTH_TYPE);
        }
    }

    /**
     * 接入SDK初始化接口
     *
     * @param baseConfig 初始化参数
     */
    public void init(IntelligentAccessConf baseConfig) {
        // A rejected config leaves isInit false, so a later init with a valid config can still
        // succeed.
        if (baseConfig == null || baseConfig.getContext() == null) {
            RunLog.e(TAG, "init conf or conf.context is null");
            return;
        }

        RunLog.i(TAG, "init method call : " + isInit);
        // The outer check skips the lock once init is done, and the inner check stops a second
        // thread that waited on the lock from running initMain again. After the first success,
        // later configs are ignored. If initMain throws, isInit stays false.
        if (!isInit) {
            synchronized (initLock) {
                if (!isInit) {
                    initMain(baseConfig);
                    isInit = true;
                }
            }
        }
    }

    /**
     * 释放空闲的http连接
     */
    public void releaseIdleConnection() {
        // Before init this only logs. After init it drops every pooled connection held by the
        // HttpUtils instance.
        if (!isInit) {
            RunLog.e(TAG, "auth: init failed when releaseIdleConnection");
            return;
        }
        RunLog.i(TAG, "start release idle connection.");
        HttpUtils.getInstance().evictAll();
    }

    /**
     * 获取url使用的地区
     *
     * @return String 地区代码
     */
    public String getArea() {
        // Returns "" before init instead of asking AccessUrlManager.
        if (!isInit) {
            RunLog.e(TAG, "getArea: init failed");
            return "";
        }
        return AccessUrlManager.getInstance().getArea();
    }

    /**
     * 获取版本号
     *
     * @return long 版本号
     */
    public long getVersion() {
        // Fixed value returned on every call, whether or not init has run.
        return 9021;
    }

    /**
     * 获取默认网关
     *
     * @return String 默认网关
     */
    public String getDefaultGateWay() {
        // No init check: before init this is the field's starting value "".
        return initRequestGateWay;
    }

    public static class IntelligentAccessServiceHolder {
        /**
         * Created during the holder's static initialisation, which the JVM runs on the first
         * getInstance call.
         */
        private static IntelligentAccessService instance = new IntelligentAccessService();

        private IntelligentAccessServiceHolder() {
        }
    }
}
