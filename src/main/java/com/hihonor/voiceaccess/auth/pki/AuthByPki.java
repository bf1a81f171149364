/*
 * PKI variant of token authentication. Each top-level executeAuthRequest first checks limits left
 * by earlier certificate failures. It then signs a plain code with the certificate chain and a
 * server challenge and posts it to the v2 path. If the server answers with the expiration code, it
 * regenerates the chain and retries once with the same challenge. Failure and retry times are also
 * written through AccessConfigSpUtils and read back when the fields are zero, while the failure
 * count is kept only in memory.
 */
package com.hihonor.voiceaccess.auth.pki;

import android.text.TextUtils;

import com.hihonor.voiceaccess.auth.AbstractAuthService;
import com.hihonor.voiceaccess.auth.data.AccessTokenAuthReqByPki;
import com.hihonor.voiceaccess.auth.data.AccessTokenAuthResp;
import com.hihonor.voiceaccess.auth.data.AccessTokenChallengeResp;
import com.hihonor.voiceaccess.utils.EnvironmentUtil;
import com.hihonor.voiceaccess.utils.ThreadPoolExecutorUtil;
import com.hihonor.voiceaccess.utils.encrypt.CertChainStore;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.voiceaccess.utils.report.AuthReportHelper;
import com.hihonor.voiceaccess.utils.terminal.AppUtil;
import com.hihonor.intellianalytics.utils.tools.AccessConfigSpUtils;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import unnamed.MultiTaskRunnable;
import unnamed.StringFormat;

public class AuthByPki extends AbstractAuthService {

    private static final String TAG = "AuthByPki";
    private static final String CERTIFICATE_EXPIRATION = "101103100203";
    private static final int MAX_RETRY_CERT_TIMES = 3;
    private static final int MIN_INTERVAL_CERT_TIME = 6;
    /**
     * Epoch millis of the last cert-chain failure; 0 means not yet loaded from the store.
     */
    private long preCertInvalidTime = 0L;
    private long preSecReqTime = 0L;
    /**
     * Cert-chain failures since the last reset. The count is reset once six hours pass after the
     * latest failure.
     */
    private int certInvalidTimes = 0;
    /**
     * Challenge for the current top-level attempt. It is fetched lazily, shared by the regular try
     * and the second try, then cleared.
     */
    private String challenge;

    @Override
    public Optional<String> executeAuthRequest(String gateway) {
        // Reset on each call so a flag from an earlier attempt does not leak into this result.
        isCertInvalid = false;
        // 证书失效后间隔过短或失败次数超限，且应用未升级时，直接返回失败，不参与正常鉴权流程。
        if (restrictAuthBecauseOfCertInvalidTimeIsTooShort() && !couldRetryBecauseOfAppUpdate()) {
            RunLog.w(TAG, "restrict auth becauseOf cert invalid");
            isCertInvalid = true;
            AuthReportHelper.getInstance().reportAuthResult(690000007,
                    "restrict auth");
            return Optional.empty();
        }
        // 先使用已有证书链进行常规鉴权
        Optional<String> regularResponse = executeAuthRequest(gateway, false);
        // 证书过期时重新生成证书链进行二次鉴权
        if (needSecAuth(regularResponse)) {
            regularResponse = executeAuthRequest(gateway, true);
            // Recorded after the second try whatever its result. This starts the six-second window
            // checked by restrictSecReqIntervalTimeIsTooShort.
            preSecReqTime = System.currentTimeMillis();
            AccessConfigSpUtils.putPreSecReqTime(preSecReqTime);
        }
        // Cleared so the next top-level call asks the server for a fresh challenge.
        challenge = null;
        return regularResponse;
    }

    /**
     * 执行请求
     *
     * @param gateway 主机网关
     * @param isSecAuth 是不是二次尝试请求
     * @return Optional<String> return
     */
    private Optional<String> executeAuthRequest(String gateway, boolean isSecAuth) {
        Optional<String> certChainOpt;
        if (isSecAuth) {
            RunLog.i(TAG, "executeAuthRequest: Delete Certificate Regenerate");
            certChainOpt = CertChainStore.generateNewCertChain();
        } else {
            certChainOpt = CertChainStore.generateCertChain();
        }
        if (!certChainOpt.isPresent()) {
            // A chain failure feeds the limits checked on the next call: it sets the flag, stores
            // the failure time and increments the counter.
            RunLog.e(TAG, "executeAuthRequest: generate cert chain failed");
            isCertInvalid = true;
            preCertInvalidTime = System.currentTimeMillis();
            AccessConfigSpUtils.putPreCertInvalidTime(preCertInvalidTime);
            certInvalidTimes += 1;
            AuthReportHelper.getInstance().reportAuthResult(690000003,
                    "generate cert chain failed");
            return Optional.empty();
        }
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> headerMap = commonAccessHeaders.toMap();
        // Fetched only when not yet set, so the second try reuses the first try's challenge.
        if (TextUtils.isEmpty(challenge)) {
            AccessTokenChallengeResp challengeResp = executeChallengeRequest(gateway, headerMap);
            if (challengeResp == null || TextUtils.isEmpty(challengeResp.getData())) {
                RunLog.e(TAG, "challengeResp is empty");
                AuthReportHelper.getInstance().reportAuthResult(690000002,
                        "get challenge failed");
                return Optional.empty();
            }
            challenge = challengeResp.getData();
        }
        Optional<String> signDataOpt = makeSignData(headerMap.get("x-trace-id"), timeStamp,
                headerMap.get("x-udid"), challenge);
        if (!signDataOpt.isPresent()) {
            RunLog.e(TAG, "executeAuthRequest: sign plain code failed");
            AuthReportHelper.getInstance().reportAuthResult(690000002,
                    "sign plain code failed");
            return Optional.empty();
        }
        return postSync(getAccessUrl(gateway),
                PATH_AUTH_V2, POST_TIME_OUT, headerMap,
                GsonUtils.createInstanceByDefault().toJson(
                        new AccessTokenAuthReqByPki(timeStamp, signDataOpt.get(), certChainOpt.get(), challenge)));
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * 进行异步处理，防止阻塞调用者的线程
     *
     * @param gateway 网关地址
     */
    private void authAsync(String gateway) {
        ThreadPoolExecutorUtil.getInstance().getThreadPool().execute(new MultiTaskRunnable(
            14, this, gateway));
    }

    /**
     * 增加一个static方法，能从AuthByPki对象中接收任务，达成异步实现
     *
     * @param pki AuthByPki对象本身
     * @param gateway 网关地址
     */
    public static void dispatchAuth(AuthByPki pki, String gateway) {
        // Static entry point for the pooled runnable. It goes through authAllowingReport, so
        // reporting is enabled before auth runs.
        pki.authAllowingReport(gateway);
    }

    private boolean couldRetryBecauseOfAppUpdate() {
        long preAppVersion = AccessConfigSpUtils.getPreAppVersion();
        // Any difference counts as an update, including a lower version code.
        long appVersion = AppUtil.getCurrentVersionCode(EnvironmentUtil.getAppContext());
        if (appVersion != preAppVersion) {
            AccessConfigSpUtils.storePreAppVersion(appVersion);
            return true;
        }
        return false;
    }

    /**
     * Posts an empty body to the challenge path with the caller's headers. Returns null when the
     * reply is missing, unparsable, or its code is not "0".
     */
    private AccessTokenChallengeResp executeChallengeRequest(String gateway, Map<String, String> headerMap) {
        // 请求服务端下发challenge
        String tokenString = postSync(getAccessUrl(gateway), PATH_CHALLENGE,
                POST_TIME_OUT, headerMap, "").orElse("");
        if (TextUtils.isEmpty(tokenString)) {
            RunLog.e(TAG, "get challenge failed, challengeResponse is empty");
            return null;
        }
        AccessTokenChallengeResp authResp = GsonUtils.parseStrToObject(tokenString, AccessTokenChallengeResp.class)
                .orElse(null);
        if (authResp == null || !RESP_CODE_SUCCESS.equals(authResp.getCode())) {
            RunLog.w(TAG, "get challenge failed:" + tokenString);
            return null;
        }
        return authResp;
    }

    private void authAllowingReport(String gateway) {
        AuthReportHelper.getInstance().setAllowedAuthResultReport();
        auth(gateway);
    }

    private Optional<String> makeSignData(String traceId, String timeStamp, String udid, String challenge) {
        String plainCode;
        // executeAuthRequest always sets a non-empty challenge before calling, so the four-part
        // text is the one signed there. The two-part form covers an empty challenge.
        if (TextUtils.isEmpty(challenge)) {
            plainCode = StringFormat.concat(traceId, timeStamp);
        } else {
            plainCode = StringFormat.concat(traceId, timeStamp, udid, challenge);
        }
        RunLog.d(TAG, "plain code: " + plainCode);
        return CertChainStore.sign(plainCode.getBytes());
    }

    private boolean needSecAuth(Optional<String> regularResponseOpt) {
        boolean secInvalidOfCert = false;
        if (regularResponseOpt.isPresent()) {
            // fromJson can throw JsonSyntaxException on a malformed reply. It propagates out of
            // executeAuthRequest to the catch in updateAccessTokenInfo.
            AccessTokenAuthResp authResp = GsonUtils.createInstanceByDefault().fromJson(regularResponseOpt.get(),
                    AccessTokenAuthResp.class);
            // Only the expiration code triggers a retry, and only when the last second try is at
            // least six seconds old.
            if (authResp != null && CERTIFICATE_EXPIRATION.equals(authResp.getCode())) {
                secInvalidOfCert = !restrictSecReqIntervalTimeIsTooShort();
            }
        }
        return secInvalidOfCert;
    }

    private boolean restrictAuthBecauseOfCertInvalidTimeIsTooShort() {
        // Zero means unset, so the stored time is loaded. A value that is still zero lets the
        // elapsed-time checks below pass.
        if (preCertInvalidTime == 0L) {
            // 取首次sp中存在的记录
            preCertInvalidTime = AccessConfigSpUtils.getPreCertInvalidTime();
        }
        boolean result = false;
        // MIN_INTERVAL_CERT_TIME means six hours here and six seconds below. Example: after a
        // fourth failure the count is 4 > 3, so calls stay blocked until six hours have passed
        // since that failure. A single failure blocks calls for only six seconds.
        if ((System.currentTimeMillis() - preCertInvalidTime)
                >= TimeUnit.HOURS.toMillis(MIN_INTERVAL_CERT_TIME)) {
            certInvalidTimes = 0;
        }
        if (certInvalidTimes > MAX_RETRY_CERT_TIMES) {
            RunLog.e(TAG, "retry above 3 limits");
            result = true;
        }
        return result || (System.currentTimeMillis() - preCertInvalidTime)
                < TimeUnit.SECONDS.toMillis(MIN_INTERVAL_CERT_TIME);
    }

    private boolean restrictSecReqIntervalTimeIsTooShort() {
        if (preSecReqTime == 0L) {
            preSecReqTime = AccessConfigSpUtils.getPreSecReqTime();
        }
        return (System.currentTimeMillis() - preSecReqTime)
                < TimeUnit.SECONDS.toMillis(MIN_INTERVAL_CERT_TIME);
    }
}
