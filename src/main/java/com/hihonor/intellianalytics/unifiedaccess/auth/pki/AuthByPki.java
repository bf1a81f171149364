/*
 * Obtains an access token by signing with a device certificate chain from CertChainStore, using
 * either the v1 flow or the challenge-based v2 flow. Each flow posts to a token endpoint. If the
 * response carries the certificate-expiry code, it repeats once with a freshly generated chain.
 * Two timestamps, kept in memory and mirrored to AccessConfigSpUtils, throttle the flow: a failed
 * chain blocks auth for six hours unless the app version changed, and a second-level retry is
 * allowed at most once per six hours. The isCertInvalid flag set here is shared with the
 * superclass.
 */
package com.hihonor.intellianalytics.unifiedaccess.auth.pki;

import com.hihonor.intellianalytics.unifiedaccess.auth.AbstractAuthService;
import com.hihonor.intellianalytics.unifiedaccess.auth.data.AccessChallengeResp;
import com.hihonor.intellianalytics.unifiedaccess.auth.data.AccessTokenAuthReqByPki;
import com.hihonor.intellianalytics.unifiedaccess.auth.data.AccessTokenAuthResp;
import com.hihonor.intellianalytics.unifiedaccess.http.ConnectTimingEnum;
import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intellianalytics.utils.ThreadPoolExecutorUtil;
import com.hihonor.intellianalytics.utils.encrypt.CertChainStore;
import com.hihonor.intellianalytics.utils.log.RunLog;
import com.hihonor.intellianalytics.utils.terminal.AppUtil;
import com.hihonor.intellianalytics.utils.tools.AccessConfigSpUtils;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringFormat;
import unnamed.CoverLoadRunnable;

/**
 * AuthByPki
 */
public class AuthByPki extends AbstractAuthService {

    private static final String TAG = AuthByPki.class.getSimpleName();

    // 证书过期码
    private static final String CERTIFICATE_EXPIRATION = "101103100203";

    public static final String KEY_UDID = "x-udid";

    // 证书过期时间间隔，6小时
    private static final int MIN_INTERVAL_CERT_TIME = 6;

    /**
     * Millisecond time of the last certificate chain failure; 0 means the value has not yet been
     * loaded from preferences.
     */
    private long preCertInvalidTime = 0L;

    /**
     * Millisecond time of the last second-level request; 0 means the value has not yet been loaded
     * from preferences.
     */
    private long preSecReqTime = 0L;

    /**
     * Auth starts on the shared thread pool, so the constructor returns before any token request
     * completes.
     */
    public AuthByPki(String authAddress) {
        authAsync(authAddress, false);
    }

    public AuthByPki(String authAddress, boolean isV2) {
        authAsync(authAddress, isV2);
    }

    private void authAsync(String authAddress, boolean isV2) {
        ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(
                () -> authAsyncTask(this, authAddress, isV2)
        );
    }

    /**
     * Storing the current version here means only the first check after a version change returns
     * true; later calls compare equal and return false.
     */
    private boolean couldRetryBecauseOfAppUpdate() {
        long preAppVersion = AccessConfigSpUtils.getPreAppVersion();
        long currentVersionCode = AppUtil.getCurrentVersionCode(EnvironmentUtil.getAppContext());
        if (currentVersionCode != preAppVersion) {
            AccessConfigSpUtils.storePreAppVersion(currentVersionCode);
            return true;
        } else {
            return false;
        }
    }

    /**
     * authAsyncTask
     *
     * @param authByPki       authByPki
     * @param authAddress     authAddress
     * @param isCheckAccessId isCheckAccessId
     */
    public static void authAsyncTask(AuthByPki authByPki, String authAddress, boolean isCheckAccessId) {
        // The isV2 flag from the constructor arrives here as isCheckAccessId and is passed to auth
        // with default connect timing.
        authByPki.auth(authAddress, isCheckAccessId, ConnectTimingEnum.DEFAULT);
    }

    /**
     * Fetches a challenge, signs trace id, timestamp, udid and challenge data, and posts the
     * signature, chain and challenge to the v2 token endpoint. Any failed step returns empty.
     */
    private Optional<String> executeAuthV2Request(String timestamp, String path, Map<String, String> headers,
            String certChain) {
        final Optional<String> challengeResponse = this
                .postSync(getAccessUrl(path), "/aicloud/auth/v1/challenge/get", 10000L, headers, "");
        if (!challengeResponse.isPresent()) {
            RunLog.e(TAG, "get challenge fail...");
            return Optional.empty();
        }
        try {
            final JSONObject jsonObject = new JSONObject(challengeResponse.get());
            // postSync wraps the server text under the respBody key, so the challenge JSON has to
            // be unwrapped from there first.
            final String bodyStr = jsonObject.getString("respBody");

            AccessChallengeResp accessChallengeResp = GsonUtils.createInstanceByDefault()
                    .fromJson(bodyStr, AccessChallengeResp.class);
            // Only a code of exactly "0" counts as success; a null parse or any other code ends
            // the flow.
            if (accessChallengeResp == null || !"0".equals(accessChallengeResp.getCode())) {
                RunLog.e(TAG, "get challenge failed info:" + bodyStr);
                return Optional.empty();
            }

            // The body is the non-empty challenge data, so the signed text takes its long form,
            // which includes udid and challenge.
            final Optional<String> signDataOptional = makeSignData(timestamp, headers.get("x-trace-id"),
                    headers.get(KEY_UDID), accessChallengeResp.getData());
            if (!signDataOptional.isPresent()) {
                RunLog.e(TAG, "executeAuthV2Request: sign plain code fail...");
                return Optional.empty();
            }

            AccessTokenAuthReqByPki accessTokenAuthReq = new AccessTokenAuthReqByPki(timestamp,
                    signDataOptional.get(), certChain, accessChallengeResp.getData());
            String body = GsonUtils.createInstanceByDefault().toJson(accessTokenAuthReq);

            Optional<String> result = this
                    .postSync(getAccessUrl(path), "/aicloud/auth/v2/token/get", 10000L, headers, body);

            // 重新触发二级流程认证
            if (needSecAuth(result)) {
                result = executeSecAuthV2Request(path, accessChallengeResp.getData());
                // The retry time is recorded whether or not the retry succeeded, which blocks
                // another second-level retry for six hours.
                preSecReqTime = System.currentTimeMillis();
                AccessConfigSpUtils.putPreSecReqTime(preSecReqTime);
            }
            return result;
        } catch (JSONException exception) {
            RunLog.e(TAG, "executeAuthV2Request jsonException:" + exception);
            return Optional.empty();
        }
    }

    /**
     * Second-level v1 attempt: regenerates the certificate chain instead of reusing it, then signs
     * and posts like the first v1 attempt.
     */
    private Optional<String> executeSecAuthRequest(String path) {
        RunLog.i(TAG, "secExecuteAuthRequest: Delete Certificate Regenerate");
        Optional<String> certChainOptional = CertChainStore.generateNewCertChain();
        if (!certChainOptional.isPresent()) {
            RunLog.e(TAG, "secExecuteAuthRequest: get cert chain fail...");
            // A chain that cannot be regenerated starts the six-hour block checked at the top of
            // executeAuthRequest.
            isCertInvalid = true;
            preCertInvalidTime = System.currentTimeMillis();
            AccessConfigSpUtils.putPreCertInvalidTime(preCertInvalidTime);
            return Optional.empty();
        }
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> headers = this.commonAccessHeaders.toMap();
        // An empty body makes makeSignData sign only trace id and timestamp.
        final Optional<String> signDataOptional = makeSignData(timestamp, headers.get("x-trace-id"),
                headers.get(KEY_UDID), "");
        if (!signDataOptional.isPresent()) {
            RunLog.e(TAG, "secExecuteAuthRequest: sign plain code fail...");
            return Optional.empty();
        }

        AccessTokenAuthReqByPki accessTokenAuthReq = new AccessTokenAuthReqByPki(timestamp,
                signDataOptional.get(), certChainOptional.get());
        String body = GsonUtils.createInstanceByDefault().toJson(accessTokenAuthReq);
        return this.postSync(getAccessUrl(path), "/aicloud/auth/v1/token/get", 10000L, headers, body);
    }

    /**
     * Second-level v2 attempt: takes a new chain but reuses the challenge data from the first
     * attempt rather than requesting a new one.
     */
    private Optional<String> executeSecAuthV2Request(String path, String body) {
        RunLog.i(TAG, "secExecuteAuthV2Request: Delete Certificate Regenerate");
        Optional<String> certChainOptional = CertChainStore.generateNewCertChain();
        if (!certChainOptional.isPresent()) {
            RunLog.e(TAG, "secExecuteAuthV2Request: get cert chain fail...");
            isCertInvalid = true;
            preCertInvalidTime = System.currentTimeMillis();
            AccessConfigSpUtils.putPreCertInvalidTime(preCertInvalidTime);
            return Optional.empty();
        }
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> headers = this.commonAccessHeaders.toMap();
        final Optional<String> signDataOptional = makeSignData(timestamp, headers.get("x-trace-id"),
                headers.get(KEY_UDID), body);
        if (!signDataOptional.isPresent()) {
            RunLog.e(TAG, "secExecuteAuthV2Request: sign plain code fail...");
            return Optional.empty();
        }

        AccessTokenAuthReqByPki accessTokenAuthReq = new AccessTokenAuthReqByPki(timestamp,
                signDataOptional.get(), certChainOptional.get(), body);
        String reqJson = GsonUtils.createInstanceByDefault().toJson(accessTokenAuthReq);
        return this.postSync(getAccessUrl(path), "/aicloud/auth/v2/token/get", 10000L, headers, reqJson);
    }

    /**
     * With an empty body the plain text is built from trace id and timestamp only; otherwise it is
     * built from trace id, timestamp, udid and body. A null body fails at isEmpty.
     */
    private Optional<String> makeSignData(String timestamp, String traceId, String udid, String body) {
        String plainCode = StringFormat.concat(traceId, timestamp);
        if (!body.isEmpty()) {
            plainCode = StringFormat.concat(traceId, timestamp, udid, body);
        }
        RunLog.d(TAG, "plain code: " + plainCode);
        // getBytes without a charset encodes with the platform default charset.
        return CertChainStore.sign(plainCode.getBytes());
    }

    /**
     * Parses the whole result string as AccessTokenAuthResp. Returns true only when its code
     * equals CERTIFICATE_EXPIRATION and the last second-level request is at least six hours old.
     */
    private boolean needSecAuth(Optional<String> signResult) {
        if (signResult.isPresent()) {
            AccessTokenAuthResp accessTokenAuthResp = GsonUtils.createInstanceByDefault()
                    .fromJson(signResult.get(), AccessTokenAuthResp.class);
            return accessTokenAuthResp != null
                    && CERTIFICATE_EXPIRATION.equals(accessTokenAuthResp.getCode())
                    && !restrictSecReqIntervalTimeIsTooShort();
        }
        return false;
    }

    /**
     * The stored time is loaded lazily once the in-memory value is 0. If neither has ever been
     * set, the difference from 0 is far above 21,600,000 ms, so no block applies.
     */
    private boolean restrictAuthBecauseOfCertInvalidTimeIsTooShort() {
        if (preCertInvalidTime == 0L) {
            preCertInvalidTime = AccessConfigSpUtils.getPreCertInvalidTime();
        }
        return System.currentTimeMillis() - preCertInvalidTime < TimeUnit.HOURS
                .toMillis(MIN_INTERVAL_CERT_TIME);
    }

    private boolean restrictSecReqIntervalTimeIsTooShort() {
        if (preSecReqTime == 0L) {
            preSecReqTime = AccessConfigSpUtils.getPreSecReqTime();
        }
        // Example: a retry recorded 5 hours ago gives 18,000,000 < 21,600,000 ms, so this returns
        // true and needSecAuth refuses another retry.
        return System.currentTimeMillis() - preSecReqTime < TimeUnit.HOURS.toMillis(MIN_INTERVAL_CERT_TIME);
    }

    @Override
    public Optional<String> executeAuthRequest(String path, boolean useV2) {
        // 每次请求认证，先初始化证书状态
        isCertInvalid = false;

        // couldRetryBecauseOfAppUpdate runs only while the block is active, so its version
        // bookkeeping happens only then.
        if (restrictAuthBecauseOfCertInvalidTimeIsTooShort() && !couldRetryBecauseOfAppUpdate()) {
            RunLog.w(TAG, "restrict auth becauseOf cert invalid");
            isCertInvalid = true;

            return Optional.empty();
        }

        // Unlike the second-level paths, this calls generateCertChain rather than
        // generateNewCertChain.
        Optional<String> certChainOptional = CertChainStore.generateCertChain();
        if (!certChainOptional.isPresent()) {
            RunLog.e(TAG, "executeAuthRequest: get cert chain fail...");
            preCertInvalidTime = System.currentTimeMillis();
            AccessConfigSpUtils.putPreCertInvalidTime(preCertInvalidTime);
            isCertInvalid = true;
            return Optional.empty();
        }

        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> headers = this.commonAccessHeaders.toMap();
        String body;
        // The v2 branch returns here and handles its own second-level retry inside
        // executeAuthV2Request.
        if (useV2) {
            RunLog.i(TAG, "request authV2...");
            return executeAuthV2Request(timestamp, path, headers, certChainOptional.get());
        }

        final Optional<String> signDataOptional = makeSignData(timestamp, headers.get("x-trace-id"),
                headers.get(KEY_UDID), "");
        if (!signDataOptional.isPresent()) {
            RunLog.e(TAG, "executeAuthRequest: sign plain code fail...");
            return Optional.empty();
        }

        AccessTokenAuthReqByPki accessTokenAuthReq = new AccessTokenAuthReqByPki(timestamp,
                signDataOptional.get(), certChainOptional.get());
        body = GsonUtils.createInstanceByDefault().toJson(accessTokenAuthReq);

        // 正常超时默认
        Optional<String> result = this
                .postSync(getAccessUrl(path), "/aicloud/auth/v1/token/get", 10000L, headers, body);

        // 重新触发二级流程认证
        if (needSecAuth(result)) {
            // Reached only when the first v1 response reports certificate expiry and the six-hour
            // retry window has passed.
            result = executeSecAuthRequest(path);
            preSecReqTime = System.currentTimeMillis();
            AccessConfigSpUtils.putPreSecReqTime(preSecReqTime);
        }

        return result;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
