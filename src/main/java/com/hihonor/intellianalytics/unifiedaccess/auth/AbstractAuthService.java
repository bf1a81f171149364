/*
 * Obtains and caches access tokens per gateway key for an auth scheme whose subclass performs the
 * actual token request. auth calls checkAccessToken, which first uses a valid in-memory token.
 * Otherwise, under a fair single-permit semaphore, it reloads the persisted token and, only if
 * that is still invalid, calls executeAuthRequest and stores the parsed token. A success returns
 * the token with unified headers; otherwise isCertInvalid selects the PKI certificate error over
 * the plain auth failure. For the data platform gateway with PRECONNECT timing, a valid cached
 * token also triggers a background heartbeat GET.
 */
package com.hihonor.intellianalytics.unifiedaccess.auth;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelligentAccessContext;
import com.hihonor.intellianalytics.unifiedaccess.auth.data.AccessTokenAuthResp;
import com.hihonor.intellianalytics.unifiedaccess.base.AbstractAccessMethod;
import com.hihonor.intellianalytics.unifiedaccess.http.ConnectTimingEnum;
import com.hihonor.intellianalytics.unifiedaccess.http.HttpUtils;
import com.hihonor.intellianalytics.unifiedaccess.url.AccessUrlManager;
import com.hihonor.intellianalytics.utils.ThreadPoolExecutorUtil;
import com.hihonor.intellianalytics.utils.log.RunLog;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchRunnable4;

/**
 * 鉴权抽象类, 定义两种鉴权的公共实现
 *
 */
public abstract class AbstractAuthService extends AbstractAccessMethod {
    /**
     * 网关地址后缀
     */
    protected static final String AUTH = "/aicloud/auth/v1/token/get";
    protected static final String CHALLENGE = "/aicloud/auth/v1/challenge/get";
    protected static final String AUTHV2 = "/aicloud/auth/v2/token/get";
    protected static final String RESP_BODY = "respBody";
    /**
     * Used here together with ADDITIONAL_THREAD_TIME as the semaphore wait: 10000 + 500 = 10500
     * ms.
     */
    protected static final long POST_TIME_OUT = 10_000L;
    private static final long ADDITIONAL_THREAD_TIME = 500L;
    /**
     * Safety margin in seconds, subtracted from the server's token lifetime before that lifetime
     * is converted to milliseconds.
     */
    private static final long FIVE_MINUTE_2_SECONDS = 300L;
    private static final long SECONDS_2_MILL = 1000L;
    private static final String DP_HEARTBEAT = "/aicloud/heartbeat";
    /**
     * Read by auth only after token acquisition fails, to report GET_CERT_FAILED_OF_PKI instead of
     * AUTH_FAILED; this class only reads it.
     */
    protected boolean isCertInvalid = false;
    /**
     * One permit with fair ordering: at most one thread refreshes a token at a time, and waiting
     * threads get the permit in arrival order.
     */
    private final Semaphore lock = new Semaphore(1, true);

    /**
     * Returns true only when the holder has a valid token for key at the end of the call.
     */
    private boolean checkAccessToken(String key, boolean isAuthV2, ConnectTimingEnum connectTiming) {
        if (accessTokenInfoHolder.isTokenValid(key)) {
            preConnect(key, connectTiming);
            return true;
        }
        try {
            RunLog.d(getLogTag(), "The token expires before requesting authentication");
            // If the permit is not obtained within 10500 ms, the refresh is skipped and only the
            // final in-memory check decides. That check can still pass if the thread holding the
            // permit stored a token in the meantime.
            if (lock.tryAcquire(POST_TIME_OUT + ADDITIONAL_THREAD_TIME, TimeUnit.MILLISECONDS)) {
                // Reloading the persisted token after getting the permit lets a thread that waited
                // behind another refresh reuse the token that refresh stored, instead of
                // requesting a new one.
                if (checkAccessTokenBySp(key)) {
                    lock.release();
                    preConnect(key, connectTiming);
                    return true;
                }
                RunLog.i(getLogTag(), "begin requesting cloud authentication");
                try {
                    updateAccessTokenInfo(key, isAuthV2);
                } finally {
                    lock.release();
                }
            }
        } catch (InterruptedException ie) {
            RunLog.e(getLogTag(), "checkAccessToken InterruptedException", ie);
        }
        if (accessTokenInfoHolder.isTokenValid(key)) {
            return true;
        }
        RunLog.d(getLogTag(), "The token expires after requesting authentication");
        return false;
    }

    private boolean checkAccessTokenBySp(String key) {
        RunLog.i(getLogTag(), "loadFromSp_key : " + key);
        accessTokenInfoHolder.loadFromSp(key);
        return accessTokenInfoHolder.isTokenValid(key);
    }

    /**
     * Sends a GET to the gateway URL plus DP_HEARTBEAT and logs the status, or -1 when no response
     * object comes back. A missing URL or an IOException is only logged, so this never changes the
     * auth result.
     */
    private void connectInAdvance(String key) {
        RunLog.d(getLogTag(), "Connect in advance.");
        String accessUrl = AccessUrlManager.getInstance().getAccessUrl(key);
        if (TextUtils.isEmpty(accessUrl)) {
            RunLog.e(getLogTag(), "accessUrl is empty when preConnect.");
            return;
        }
        try {
            Response response = HttpUtils.getInstance().get(accessUrl + DP_HEARTBEAT);
            RunLog.i(getLogTag(), "preConnect result code is " + Optional.ofNullable(response).map(Response::code).orElse(-1));
        } catch (IOException e) {
            RunLog.e(getLogTag(), "preConnect IOException:" + e.getMessage());
        }
    }

    /**
     * Returns null unless the JSON parses to an object whose code string is exactly "0". Malformed
     * JSON throws JsonSyntaxException, which updateAccessTokenInfo catches.
     */
    private AccessTokenAuthResp.TokenData parseTokenDataBy(String tokenResp) {
        Gson gson = GsonUtils.createInstanceByDefault();
        AccessTokenAuthResp result = gson.fromJson(tokenResp, AccessTokenAuthResp.class);
        if (result == null) {
            RunLog.e(getLogTag(), "isInvalidAuthResp: auth resp is null!");
            return null;
        }
        if (!"0".equals(result.getCode())) {
            RunLog.e(getLogTag(), "updateAccessTokenInfo code is: " + result.getCode());
            return null;
        }
        return result.getData();
    }

    /**
     * Acts only for PRECONNECT timing on the data platform gateway, handing this service and key
     * to a DispatchRunnable4 run on the shared thread pool; other keys or timings do nothing.
     */
    private void preConnect(String key, ConnectTimingEnum connectTiming) {
        if (ConnectTimingEnum.PRECONNECT.equals(connectTiming)) {
            if (IntelligentAccessContext.ACCESS_DATA_PLATFORM_GATEWAY.equals(key)) {
                DispatchRunnable4 connectInAdvanceRun = new DispatchRunnable4(
                    3, this, key);
                ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(connectInAdvanceRun);
            }
        }
    }

    /**
     * 更新accessToken信息
     *
     * @param key 网关类型
     * @param isAuthV2 是否为场景2.0
     */
    private synchronized void updateAccessTokenInfo(String key, boolean isAuthV2) {
        try {
            Optional<String> responseStr = executeAuthRequest(key, isAuthV2);
            if (!responseStr.isPresent()) {
                RunLog.e(getLogTag(), "result of post request is empty");
                return;
            }
            AccessTokenAuthResp.TokenData tokenData = parseTokenDataBy(new JSONObject(responseStr.get()).getString(RESP_BODY));
            if (tokenData == null) {
                RunLog.e(getLogTag(), "tokenData is null when request success");
                return;
            }
            String accessTokenString = tokenData.getAccessToken();
            if (TextUtils.isEmpty(accessTokenString)) {
                RunLog.e(getLogTag(), "accessToken is empty when request success");
                return;
            }
            RunLog.d(getLogTag(), "putAndStoreToSp : " + key);
            // Expiry is moved five minutes early: a server lifetime of 3600 s gives now + (3600 -
            // 300) × 1000 = now + 3,300,000 ms.
            long expireTime = System.currentTimeMillis() + (tokenData.getExpireTime() - FIVE_MINUTE_2_SECONDS) * SECONDS_2_MILL;
            accessTokenInfoHolder.putAndStoreToSp(accessTokenString, expireTime, key);
        } catch (JsonSyntaxException | JSONException e) {
            RunLog.e(getLogTag(), "updateAccessTokenInfo: " + e.getClass().getSimpleName(), e);
        }
    }

    /**
     * Static entry point that runs the private connectInAdvance on the given service for key.
     */
    public static void runPreConnect(AbstractAuthService authService, String key) {
        authService.connectInAdvance(key);
    }

    /**
     * 发起认证请求
     *
     * @param key 网关类型
     * @param isAuthV2 是否为场景2.0
     * @return 认证请求结果
     */
    public abstract Optional<String> executeAuthRequest(String key, boolean isAuthV2);

    /**
     * On success the token is read back from the holder after the check, and the unified headers
     * are built from that same token.
     */
    public IntelligentAccessAuthResp auth(String key, boolean isAuthV2, ConnectTimingEnum connectTiming) {
        if (checkAccessToken(key, isAuthV2, connectTiming)) {
            String cachedToken = accessTokenInfoHolder.getTokenInfo(key).getToken();
            return new IntelligentAccessAuthResp(AuthCodeDesc.AUTH_SUCCESS, cachedToken,
                genUnifiedHttpHeaders(cachedToken));
        }
        if (isCertInvalid) {
            return new IntelligentAccessAuthResp(AuthCodeDesc.GET_CERT_FAILED_OF_PKI);
        }
        return new IntelligentAccessAuthResp(AuthCodeDesc.AUTH_FAILED);
    }
}
