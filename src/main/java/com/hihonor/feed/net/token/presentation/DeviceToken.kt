/*
 * Supplies a device token and its sign key as a map. It keeps them in memory, persists them
 * encrypted in the MMKV store from TokenManager, and fetches them from the remote use case when
 * they are missing or when a forced refresh passes a five-second throttle. readToken first reloads
 * from storage through checkLocalToken, then calls remoteToken, which blocks on getRemoteToken and
 * passes a valid bean to refreshToken to store and timestamp it. The in-memory map and
 * lastUpdateTime are shared by the public entry points that lock on that map. isExpired reports
 * whether a level-L token is more than one day old.
 */
package com.hihonor.feed.net.token.presentation

import com.hihonor.feed.net.token.domain.IAccessToken
import com.hihonor.feed.net.token.domain.model.DeviceTokenBean
import com.hihonor.feed.net.token.domain.usecase.TokenUseCase
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils
import com.hihonor.servicecore.utils.encrypt.HuksUtils
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.EmptyCoroutineContext

class DeviceToken(internal val tokenUseCase: TokenUseCase) : IAccessToken {

    /**
     * TOKEN
     */
    private val token = HashMap<String, String>()

    /**
     * 上一次更新时间
     */
    private var lastUpdateTime: Long = 0L

    /**
     * Returns a copy of the map, so callers cannot alter the cached entries. Any remote fetch runs
     * while the lock is held, so concurrent readers wait for up to the fetch timeout.
     */
    override fun readToken(forceUpdate: Boolean): Map<String, String> {
        synchronized(token) {
            var force = forceUpdate
            // 保证token不为空，切不会频繁请求
            val timeInterval = System.currentTimeMillis() - lastUpdateTime
            // A forced refresh is dropped when the last update was at most TIMEOUT ago. If the
            // update was 2000 ms back, forceUpdate true becomes false; at 6000 ms it stays true. A
            // negative interval, as after a clock change, keeps the force.
            if (!force || timeInterval in 0..TIMEOUT) {
                force = false
            }
            Logger.i(TAG, "update:$force, timeInterval: $timeInterval")
            checkLocalToken()
            /*
             * 本地没有token时，去远端取值
             */
            if (token[TOKEN_KEY].isNullOrBlank() || token[SIGN_KEY].isNullOrBlank() || force) {
                Logger.i(TAG, "token or signKey is null or forceUpdate:$force, get from remote")
                // Runs when either value is still blank after the storage reload, or when force
                // survived the throttle.
                remoteToken()
            }
            return token.toMap()
        }
    }

    override fun clearToken() {
        // do nothing
    }

    override fun name(): String = "JWT_TOKEN_NAME"

    /**
     * 判断是否过期, 能在本用例中使用的方法
     */
    override fun isExpired(result: String?): Boolean {
        // The result argument is not consulted; the decision uses only the level and the age.
        synchronized(token) {
            var isExpired = false
            Logger.i(TAG, "DeviceToken isExpired ")
            // With nothing cached, the raw stored values are read without decrypting, since only
            // the token's presence is checked. The local lastUpdateTime here shadows the field.
            if (token[TOKEN_KEY].isNullOrBlank() || token[TOKEN_LEVEL].isNullOrBlank()) {
                // 没保存在内存刷新sp，重新读取sp中数据
                val tokenValue = TokenManager.mmKvInstance.decodeString(TOKEN_KEY, "")
                val tokenLevel = TokenManager.mmKvInstance.decodeString(TOKEN_LEVEL, "")
                val lastUpdateTime = TokenManager.mmKvInstance.decodeLong(TOKEN_UPDATE_TIME_KEY, 0L)
                val timeInterval = System.currentTimeMillis() - lastUpdateTime
                Logger.i(TAG, "DeviceToken tokenLevel: $tokenLevel, timeInterval: $timeInterval")
                // Only level L ages out: an L token updated 25 hours ago is expired and one
                // updated 23 hours ago is not. Level H or any other level never expires here.
                if (!tokenValue.isNullOrBlank() && TOKEN_LEVEL_L == tokenLevel && timeInterval > GET_REMOTE_TOKEN_INTERVAL) {
                    isExpired = true
                }
            } else {
                val timeInterval = System.currentTimeMillis() - lastUpdateTime
                Logger.i(TAG, "DeviceToken token[Level]: ${token[TOKEN_LEVEL]}, timeInterval: $timeInterval")
                if (token[TOKEN_LEVEL] == TOKEN_LEVEL_L && timeInterval > GET_REMOTE_TOKEN_INTERVAL) {
                    isExpired = true
                }
            }
            Logger.i(TAG, "DeviceToken isExpired: $isExpired")
            return isExpired
        }
    }

    override fun saveToken(response: String) {
        // 不需要接口层请求完刷新token
    }

    /**
     * Fills only the blank parts from storage, so a complete pair is never overwritten. Token and
     * sign key are stored encrypted under the same alias; the level is stored as plain text.
     */
    private fun checkLocalToken() {
        if (!token[TOKEN_KEY].isNullOrBlank() && !token[SIGN_KEY].isNullOrBlank()) {
            return
        }
        // 内存为空，刷新sp里取值数据
        val saveToken = TokenManager.mmKvInstance.decodeString(TOKEN_KEY, "")
        if (!saveToken.isNullOrBlank()) {
            token[TOKEN_KEY] = EncryptionUtils.decrypt("ALIAS_ACCOUNT", saveToken).toString()
            Logger.i(TAG, "token is empty, get from local")
        }

        val saveSignKey = TokenManager.mmKvInstance.decodeString(SIGN_KEY, "")
        if (!saveSignKey.isNullOrBlank()) {
            token[SIGN_KEY] = EncryptionUtils.decrypt("ALIAS_ACCOUNT", saveSignKey).toString()
            Logger.i(TAG, "signKey is empty, get from sp")
        }

        val saveLevel = TokenManager.mmKvInstance.decodeString(TOKEN_LEVEL, "")
        if (!saveLevel.isNullOrBlank()) {
            token[TOKEN_LEVEL] = saveLevel
        }
        // Zero marks a time that was never loaded, so the stored update time is read once, and
        // later refreshes keep the in-memory value current.
        if (lastUpdateTime == 0L) {
            lastUpdateTime = TokenManager.mmKvInstance.decodeLong(TOKEN_UPDATE_TIME_KEY, 0L)
        }
    }

    /**
     * 直接去远端获取Token，并刷新时机，这里是阻塞取值
     */
    private fun remoteToken() {
        Logger.i(TAG, "remoteToken")
        val tokenValue = getRemoteToken()
        Logger.i(TAG, "tokenValue is null ${tokenValue == null}")
        if (tokenValue != null) {
            // Blank values and the literal NULL in any letter case are discarded. The cache and
            // update time then stay unchanged, so the next read tries again.
            if (!tokenValue.deviceToken.isNullOrBlank() && !tokenValue.deviceToken.equals("NULL", true) &&
                !tokenValue.signKey.isNullOrBlank() && !tokenValue.signKey.equals("NULL", true)
            ) {
                refreshToken(tokenValue)
            }
        }
    }

    private fun getRemoteToken(): DeviceTokenBean? {
        // Blocks the calling thread. A failed request and a timeout after GET_TOKEN_TIME_OUT both
        // yield null.
        return runBlocking(EmptyCoroutineContext) {
            var deviceTokenBean: DeviceTokenBean? = null
            try {
                withTimeout(GET_TOKEN_TIME_OUT) {
                    deviceTokenBean = tokenUseCase.getRemoteDeviceToken().getOrNull()
                    if (deviceTokenBean == null) {
                        Logger.e(TAG, "getRemoteToken: request failed")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // 超时需要的操作
                Logger.e(TAG, "getRemoteToken:TimeoutCancellationException")
            }
            deviceTokenBean
        }
    }

    /**
     * 刷新Token值
     */
    private fun refreshToken(tokenValue: DeviceTokenBean) {
        // token优先级
        val nextTokenLevel = tokenValue.level ?: ""
        // An existing pair is replaced only when one part is blank or the new level is H. An L
        // response with a full cache changes nothing but the update time.
        val currentTokenValue = token[TOKEN_KEY]
        val currentSignKey = token[SIGN_KEY]
        // token的级别如果是高，那么刷新token，否这如果设备token或signkey是null才刷新
        if (currentTokenValue.isNullOrBlank() || currentSignKey.isNullOrBlank() || nextTokenLevel == TOKEN_LEVEL_H) {
            token[TOKEN_KEY] = tokenValue.deviceToken ?: ""
            // The sign key is held decrypted in memory and re-encrypted with the alias before it
            // is persisted.
            token[SIGN_KEY] = decryptSignKey(tokenValue.deviceToken, tokenValue.signKey)
            token[TOKEN_LEVEL] = nextTokenLevel
            // 保存到sp中做持久化
            TokenManager.mmKvInstance.encode(TOKEN_KEY, EncryptionUtils.encrypt("ALIAS_ACCOUNT", token[TOKEN_KEY] ?: ""))
            TokenManager.mmKvInstance.encode(SIGN_KEY, EncryptionUtils.encrypt("ALIAS_ACCOUNT", token[SIGN_KEY] ?: ""))
            TokenManager.mmKvInstance.encode(TOKEN_LEVEL, token[TOKEN_LEVEL] ?: "")
            Logger.i(TAG, "DeviceToken refreshToken")
            // 刷新request中的token
            val accessToken = TokenManager.accessToken("ACCOUNT_TOKEN_NAME")
            accessToken?.clearToken()
        }
        // The time is written even when nothing was replaced, which restarts both the five-second
        // force throttle and the one-day expiry.
        TokenManager.mmKvInstance.encode(TOKEN_UPDATE_TIME_KEY, System.currentTimeMillis())
        lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * 解密signkey
     */
    private fun decryptSignKey(tokenValue: String?, signKey: String?): String {
        // Needs at least three dash-separated parts. For a token a-b-c, the first
        // DECRYPT_SIGN_KEY_LENGTH characters of the third part serve as the AES-GCM key for
        // signKey. Fewer parts or a null token give an empty string.
        return tokenValue?.split("-")?.takeIf { it.size > 2 }?.let {
            val decryptValue = HuksUtils.decryptByAesGcm(it[2].substring(0 until DECRYPT_SIGN_KEY_LENGTH), signKey)
            Logger.d(TAG, "DeviceToken decryptSignKey")
            return decryptValue
        } ?: ""
    }

    companion object {
        /**
         * LOG标识
         */
        private const val TAG = "DeviceToken"

        /**
         * token值
         */
        const val TOKEN_KEY = "token"

        /**
         * token加密key值
         */
        const val SIGN_KEY = "sign_key"

        /**
         * 设备Token的类型
         */
        const val TOKEN_LEVEL = "token_level"

        /**
         * 优先级
         */
        const val TOKEN_LEVEL_H = "H"

        /**
         * 优先级
         */
        const val TOKEN_LEVEL_L = "L"

        /**
         * token更新时间
         */
        const val TOKEN_UPDATE_TIME_KEY = "token_update_time"

        /**
         * 刷新token的时间间隔，1天
         */
        private const val GET_REMOTE_TOKEN_INTERVAL = 24 * 60 * 60 * 1000L

        private const val GET_TOKEN_TIME_OUT = 15 * 1000L

        /**
         * 截取的key长度
         */
        private const val DECRYPT_SIGN_KEY_LENGTH = 32

        /**
         * 保证token不为空，切不会频繁请求, 间隔5000ms
         */
        private const val TIMEOUT = 5000L
    }
}
