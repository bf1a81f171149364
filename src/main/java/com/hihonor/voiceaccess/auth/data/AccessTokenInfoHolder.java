/*
 * Lazy singleton that caches access tokens per gateway key in a concurrent map and persists them
 * as JSON through AccessConfigSpUtils. loadFromSp pulls a stored entry into memory, isTokenValid
 * checks the memory entry alone, and putAndStoreToSp writes to memory first and then to the store.
 */
package com.hihonor.voiceaccess.auth.data;

import android.text.TextUtils;

import com.hihonor.voiceaccess.VoiceAccessService;
import com.hihonor.intellianalytics.utils.tools.AccessConfigSpUtils;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class AccessTokenInfoHolder {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AccessTokenInfoHolder accessTokenInfoHolder;

    /**
     * Static, so every holder reference shares the entries. ConcurrentHashMap rejects null keys,
     * so lookups need a non-null key.
     */
    private static ConcurrentHashMap<String, AccessTokenInfo> tokenMap = new ConcurrentHashMap<>();

    private AccessTokenInfoHolder() {
    }

    /**
     * 双重校验锁维持单例，确保初始化实例是惰性的，且只进行唯一实例化
     *
     * @return AccessTokenInfoHolder 单例
     */
    public static AccessTokenInfoHolder getInstance() {
        if (accessTokenInfoHolder == null) {
            synchronized (AccessTokenInfoHolder.class) {
                if (accessTokenInfoHolder == null) {
                    accessTokenInfoHolder = new AccessTokenInfoHolder();
                }
            }
        }
        return accessTokenInfoHolder;
    }

    /**
     * 返回token
     *
     * @param uniqueKey 数据唯一标识
     * @return AccessTokenInfo
     */
    public AccessTokenInfo getTokenInfo(String uniqueKey) {
        return tokenMap.get(uniqueKey);
    }

    /**
     * 判断token是否可用
     *
     *@param uniqueKey 数据唯一标识
     * @return 可用: true 不可用: false
     */
    public boolean isTokenValid(String uniqueKey) {
        if (tokenMap.isEmpty()) {
            return false;
        }
        AccessTokenInfo tokenInfo = tokenMap.get(uniqueKey);
        if (tokenInfo == null) {
            return false;
        }
        // Expiry is inclusive: the token is valid while now <= expiredTime. An entry with a null
        // token is never valid.
        return tokenInfo.getToken() != null && System.currentTimeMillis() <= tokenInfo.getExpiredTime();
    }

    /**
     * 读取sp中的存储的token
     *
     * @param uniqueKey 数据唯一标识
     */
    public void loadFromSp(String uniqueKey) {
        String tokenInfo = AccessConfigSpUtils.getAccessToken(uniqueKey);
        // If nothing is stored, any memory entry stays as it was. A value that fails to parse is
        // ignored in the same way.
        if (TextUtils.isEmpty(tokenInfo)) {
            return;
        }
        Optional<AccessTokenInfo> accessTokenInfoOpt = GsonUtils.parseStrToObject(tokenInfo, AccessTokenInfo.class);
        if (accessTokenInfoOpt.isPresent()) {
            tokenMap.put(uniqueKey, accessTokenInfoOpt.get());
        }
    }

    /**
     * 存入新的token，同时更新sp中的token
     *
     * @param accessToken 待存储token
     * @param expiredTime 过期时间
     * @param uniqueKey 数据唯一标识，--null表示使用默认
     */
    public void putAndStoreToSp(String accessToken, long expiredTime, String uniqueKey) {
        AccessTokenInfo accessTokenInfo = new AccessTokenInfo();
        accessTokenInfo.setToken(accessToken);
        accessTokenInfo.setExpiredTime(expiredTime);
        String useKey = uniqueKey;
        // A null or empty key is replaced by the default gateway, so the entry lands under that
        // gateway's key both in memory and in the store.
        if (useKey == null || TextUtils.isEmpty(useKey)) {
            useKey = VoiceAccessService.getInstance().getDefaultGateWay();
        }
        // Memory is updated even if serialization fails; in that case the store keeps its older
        // value.
        tokenMap.put(useKey, accessTokenInfo);
        Optional<String> accessTokenInfoOpt = GsonUtils.parseObjectToStr(accessTokenInfo);
        if (accessTokenInfoOpt.isPresent()) {
            AccessConfigSpUtils.storeAccessToken(accessTokenInfoOpt.get(), useKey);
        }
    }
}
