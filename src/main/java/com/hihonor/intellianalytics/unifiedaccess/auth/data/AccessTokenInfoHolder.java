package com.hihonor.intellianalytics.unifiedaccess.auth.data;

import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService;
import com.hihonor.intellianalytics.utils.tools.AccessConfigSpUtils;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;
import com.hihonor.voiceaccess.auth.data.AccessTokenInfo;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The unified access layer's token cache: one token with its expiry per gateway, in memory and in
 * the access config preferences (AccessConfigSpUtils), so other processes and later starts reuse it.
 */
public class AccessTokenInfoHolder {
    private static volatile AccessTokenInfoHolder instance;

    private static final ConcurrentHashMap<String, AccessTokenInfo> TOKEN_MAP = new ConcurrentHashMap<>();

    private AccessTokenInfoHolder() {
    }

    public static AccessTokenInfoHolder getInstance() {
        if (instance == null) {
            synchronized (AccessTokenInfoHolder.class) {
                if (instance == null) {
                    instance = new AccessTokenInfoHolder();
                }
            }
        }
        return instance;
    }

    public AccessTokenInfo getTokenInfo(String uniqueKey) {
        return TOKEN_MAP.get(uniqueKey);
    }

    /** A token is valid while it is set and its expiry has not passed. */
    public boolean isTokenValid(String uniqueKey) {
        if (uniqueKey == null) {
            return false;
        }
        AccessTokenInfo tokenInfo = TOKEN_MAP.get(uniqueKey);
        return tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getToken())
                && System.currentTimeMillis() <= tokenInfo.getExpiredTime();
    }

    /** Reads the stored token of this gateway back into memory. */
    public void loadFromSp(String uniqueKey) {
        String tokenInfo = AccessConfigSpUtils.getAccessToken(uniqueKey);
        if (TextUtils.isEmpty(tokenInfo)) {
            return;
        }
        Optional<AccessTokenInfo> tokenInfoOpt = GsonUtils.parseStrToObject(tokenInfo, AccessTokenInfo.class);
        if (tokenInfoOpt.isPresent()) {
            TOKEN_MAP.put(uniqueKey, tokenInfoOpt.get());
        }
    }

    /**
     * Keeps the token in memory and in the preferences; a null or empty key stands for the
     * service's default gateway. An empty token with expiry -1 marks the gateway's token expired.
     */
    public void putAndStoreToSp(String accessToken, long expiredTime, String uniqueKey) {
        AccessTokenInfo tokenInfo = new AccessTokenInfo();
        tokenInfo.setToken(accessToken);
        tokenInfo.setExpiredTime(expiredTime);
        String key = TextUtils.isEmpty(uniqueKey)
                ? IntelligentAccessService.getInstance().getDefaultGateWay() : uniqueKey;
        TOKEN_MAP.put(key, tokenInfo);
        Optional<String> tokenInfoStr = GsonUtils.parseObjectToStr(tokenInfo);
        if (tokenInfoStr.isPresent()) {
            AccessConfigSpUtils.storeAccessToken(tokenInfoStr.get(), key);
        }
    }
}
