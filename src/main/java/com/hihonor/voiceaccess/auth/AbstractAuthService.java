/*
 * Gets an access token for a gateway and wraps it in a VoiceAccessAuthResp. auth calls
 * checkAccessToken, which looks in the inherited accessTokenInfoHolder, then in its persisted
 * copy, and only then lets one thread at a time run updateAccessTokenInfo. That method calls the
 * subclass's executeAuthRequest, parses the JSON reply, and stores the token with a shortened
 * expiry back into the holder. Subclasses supply the request and may set isCertInvalid, so auth
 * reports a certificate failure instead of a generic one.
 */
package com.hihonor.voiceaccess.auth;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.hihonor.voiceaccess.auth.data.AccessTokenAuthResp;
import com.hihonor.voiceaccess.base.AbstractAccessMethod;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.voiceaccess.utils.report.AuthReportHelper;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Optional;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public abstract class AbstractAuthService extends AbstractAccessMethod {
    protected static final String PATH_AUTH_V1 = "/aicloud/auth/v1/token/get";

    protected static final String PATH_AUTH_V2 = "/aicloud/auth/v2/token/get";

    protected static final String PATH_CHALLENGE = "/aicloud/auth/v1/challenge/get";

    protected static final String RESP_CODE_SUCCESS = "0";

    /* 获取access_token的POST请求超时时间10s  */
    protected static final long POST_TIME_OUT = 10 * 1000L;

    /**
     * Safety margin taken off the server's lifetime in seconds, so a cached token counts as
     * expired five minutes before the server lets it lapse.
     */
    private static final long FIVE_MINUTE_2_SECONDS = 5 * 60;

    private static final long SECONDS_2_MILL = 1000;

    /**
     * Added to the request timeout when waiting for the lock, so a waiter can outlast one full
     * POST made by another thread: 10000 + 500 = 10500 ms.
     */
    private static final long ADDITIONAL_THREAD_TIME = 500;

    /**
     * One fair permit: one thread refreshes the token while others queue in arrival order.
     */
    private final Semaphore lock = new Semaphore(1, true);

    /**
     * Set by subclasses during executeAuthRequest and read by auth after a failed check to pick
     * the certificate-failure result.
     */
    protected boolean isCertInvalid = false;

    private boolean checkAccessToken(String gateway) {
        if (accessTokenInfoHolder.isTokenValid(gateway)) {
            return true;
        }
        // 收到请求后 首先从SP中读取 鉴权结果，如果可用即返回
        if (checkAccessTokenBySp(gateway)) {
            return true;
        }
        RunLog.d(getLogTag(), "The token expires before requesting authentication");
        // If the wait times out, the refresh is skipped and the final check decides. A thread that
        // gets the permit after another thread's refresh returns through the second check without
        // sending a request.
        try {
            // 根据信号量判断是否拿到锁成功
            if (lock.tryAcquire(POST_TIME_OUT + ADDITIONAL_THREAD_TIME, TimeUnit.MILLISECONDS)) {
                // 拿到锁则进行二次检查 看token是否已经被其他线程更新
                if (accessTokenInfoHolder.isTokenValid(gateway)) {
                    RunLog.i(getLogTag(), "token valid, no need cloud authentication");
                    lock.release();
                    return true;
                }
                RunLog.i(getLogTag(), "begin requesting cloud authentication");
                // Permit is released in finally, also when an unchecked exception is thrown.
                try {
                    updateAccessTokenInfo(gateway);
                } finally {
                    lock.release();
                }
            }
        } catch (InterruptedException e) {
            RunLog.e(getLogTag(), "checkAccessToken InterruptedException", e);
        }
        // Checked again after every path through the lock, so a token written by another thread
        // during a timed-out or interrupted wait still counts.
        if (accessTokenInfoHolder.isTokenValid(gateway)) {
            return true;
        }
        RunLog.d(getLogTag(), "The token expires after requesting authentication");
        return false;
    }

    /**
     * Refreshes the memory cache from the persisted copy, then judges validity on the memory
     * entry, so an expired stored token still yields false.
     */
    private boolean checkAccessTokenBySp(String gateway) {
        RunLog.i(getLogTag(), "loadFromSp_key : " + gateway);
        accessTokenInfoHolder.loadFromSp(gateway);
        return accessTokenInfoHolder.isTokenValid(gateway);
    }

    private AccessTokenAuthResp.TokenData parseTokenDataBy(String response) {
        AccessTokenAuthResp authResp = GsonUtils.createInstanceByDefault().fromJson(response,
                AccessTokenAuthResp.class);
        // Gson returns null for empty input, so an empty body ends here instead of throwing.
        if (authResp == null) {
            RunLog.e(getLogTag(), "isInvalidAuthResp: auth resp is null!");
            return null;
        }
        if (!RESP_CODE_SUCCESS.equals(authResp.getCode())) {
            RunLog.e(getLogTag(), "updateAccessTokenInfo code is: " + authResp.getCode());
            return null;
        }
        return authResp.getData();
    }

    /**
     * Runs under the semaphore from checkAccessToken and also holds this object's monitor. Each
     * failure reports, returns and leaves the cache untouched. Only JsonSyntaxException is caught;
     * other runtime exceptions reach the caller's finally, which releases the permit.
     */
    private synchronized void updateAccessTokenInfo(String gateway) {
        try {
            Optional<String> resultOpt = executeAuthRequest(gateway);
            if (!resultOpt.isPresent()) {
                RunLog.e(getLogTag(), "result of post request is empty");
                AuthReportHelper.getInstance().reportAuthResult(690000004,
                        "result of post request is empty");
                return;
            }
            AccessTokenAuthResp.TokenData tokenData = parseTokenDataBy(resultOpt.get());
            if (tokenData == null) {
                RunLog.e(getLogTag(), "tokenData is null when request success");
                AuthReportHelper.getInstance().reportAuthResult(690000002,
                        "tokenData is null when request success");
                return;
            }
            String tokenValue = tokenData.getAccessToken();
            if (TextUtils.isEmpty(tokenValue)) {
                RunLog.e(getLogTag(), "accessToken is empty when request success");
                AuthReportHelper.getInstance().reportAuthResult(690000002,
                    "accessToken is empty when request success");
                return;
            }
            // Example: a lifetime of 7200 s gives now + (7200 − 300) × 1000 = now + 6,900,000 ms.
            // A lifetime under 300 s gives a time in the past, so the stored token is already
            // invalid.
            long expiredTime = System.currentTimeMillis()
                    + (tokenData.getExpireTime() - FIVE_MINUTE_2_SECONDS) * SECONDS_2_MILL;
            RunLog.d(getLogTag(), "putAndStoreToSp : " + gateway);
            accessTokenInfoHolder.putAndStoreToSp(tokenValue, expiredTime, gateway);
        } catch (JsonSyntaxException e) {
            RunLog.e(getLogTag(), "updateAccessTokenInfo: JsonSyntaxException", e);
        }
    }

    /**
     * 获取access_token
     *
     * @param gateway 网关url,空视为使用默认网关
     * @return 授权结果
     */
    public VoiceAccessAuthResp auth(String gateway) {
        if (checkAccessToken(gateway)) {
            String token = accessTokenInfoHolder.getTokenInfo(gateway).getToken();
            AuthReportHelper.getInstance().cleanAuthResultReportCache();
            return new VoiceAccessAuthResp(AuthCodeDesc.AUTH_SUCCESS, token, genUnifiedHttpHeaders(token));
        }
        if (isCertInvalid) {
            AuthReportHelper.getInstance().reportAuthResult(690000003,
                    "cert chain invalid");
            return new VoiceAccessAuthResp(AuthCodeDesc.GET_CERT_FAILED_OF_PKI);
        }
        AuthReportHelper.getInstance().reportAuthResult(690000002, "auth failed");
        return new VoiceAccessAuthResp(AuthCodeDesc.AUTH_FAILED);
    }

    /**
     * 鉴权请求
     *
     * @param gateway gateway
     * @return Optional<String> return
     */
    public abstract Optional<String> executeAuthRequest(String gateway);
}
