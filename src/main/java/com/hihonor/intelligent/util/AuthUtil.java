/*
 * Starts PKI authentication through IntelligentAccessService, either asynchronously with a
 * callback or synchronously with a returned response. Every public method first calls init, which
 * rebuilds and applies the service configuration and passes the context to AccessUrlUtil. Because
 * of this, callers need no separate setup call before authenticating.
 */
package com.hihonor.intelligent.util;

import android.content.Context;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessConf;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;

/**
 * auth鉴权接口
 *
 */
public class AuthUtil {

    /**
     * 鉴权成功
     */
    public static final int AUTH_SUCCESS = 0;

    private static final String TAG = "AuthUtil";

    private AuthUtil() {
    }

    /**
     * 异步PKI鉴权
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void authAsyncByPki(Context context, IntelliAccessAuthCallback callback) {
        LogUtil.info(TAG, "authAsyncByPki...");
        init(context);
        IntelligentAccessService.getInstance().authAsync(IntelligentAccessAuthType.PKI, callback);
    }

    /**
     * 异步PKI鉴权，携带请求网关参数
     *
     * @param context 上下文
     * @param callback 回调
     * @param requestGateWay 请求网关参数
     */
    public static void authAsyncByPkiWithRequestGateWay(Context context, IntelliAccessAuthCallback callback, String requestGateWay) {
        LogUtil.info(TAG, "authAsyncByPkiWithRequestGateWay...");
        init(context);
        // Same as authAsyncByPki, except that requestGateWay is forwarded to authAsync together
        // with the callback.
        IntelligentAccessService.getInstance().authAsync(IntelligentAccessAuthType.PKI, callback, requestGateWay);
    }

    /**
     * 同步PKI鉴权
     *
     * @param context 上下文
     * @return 结果
     */
    public static IntelligentAccessAuthResp authSyncByPki(Context context) {
        init(context);
        // Returns the response directly instead of delivering it through a callback.
        return IntelligentAccessService.getInstance().authSync(IntelligentAccessAuthType.PKI);
    }

    /**
     * Runs on every auth call, so the service is reconfigured with a freshly built conf each time.
     * It must run before authAsync or authSync so that they use this configuration and
     * AccessUrlUtil already holds the context.
     */
    private static void init(Context context) {
        IntelligentAccessConf conf = new IntelligentAccessConf.Builder(context).setRequestGateWay(1)
                .setIsAuthV2(true)
                .build();
        IntelligentAccessService.getInstance().init(conf);
        AccessUrlUtil.setAppContext(context);
    }
}
