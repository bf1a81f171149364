package com.hihonor.intelligent.util;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService;
import com.hihonor.intellianalytics.unifiedaccess.auth.data.AccessTokenInfoHolder;

/**
 * Drops the cached access token when the cloud rejects it, so the next request authenticates
 * again. The voice kit calls it with an HTTP status and body, or a socket close code and reason.
 */
public final class ClearTokenUtil {
    private static final String TAG = "ClearTokenUtil";

    private static final int HTTP_UNAUTHORIZED = 401;

    /** The cloud's answer codes for an invalid token and a failed authentication. */
    private static final String INVALID_TOKEN_CODE = "101103100200";

    private static final String AUTH_FAILED_CODE = "101112100105";

    private static final long TOKEN_EXPIRED_TIME = -1L;

    private ClearTokenUtil() {
    }

    public static void clearToken(int code, String content) {
        boolean rejected = code == HTTP_UNAUTHORIZED
                || (content != null && (content.contains(INVALID_TOKEN_CODE) || content.contains(AUTH_FAILED_CODE)));
        if (!rejected) {
            return;
        }
        LogUtil.warning(TAG, "token rejected, code " + code + ", clear cached token");
        AccessTokenInfoHolder.getInstance().putAndStoreToSp("", TOKEN_EXPIRED_TIME,
                IntelligentAccessService.getInstance().getDefaultGateWay());
    }
}
