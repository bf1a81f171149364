package com.hihonor.feed.net.token.domain

/**
 * Access Token
 */
interface IAccessToken {
    /**
     * 名称
     */
    fun name(): String

    /**
     * 读取数据
     *
     * @param forceUpdate 是否强制更新 Token 信息
     */
    fun readToken(forceUpdate: Boolean = false): Map<String, String>

    /**
     * 保存一份 Token 信息
     */
    fun saveToken(token: String)

    /**
     * 数据过期
     *
     * @return true=过期，false=未过期
     */
    fun isExpired(result: String? = null): Boolean

    /**
     * 即将过期
     *
     * @return true=需要续期，false=不续期
     */
    fun isNeedRenewal(result: String? = null): Boolean {
        // Default for tokens that never renew early; callers then rely only on isExpired.
        return false
    }

    /**
     * 续期 Token
     */
    fun renewalToken(): Map<String, String>? {
        // Null means this token has no renewal path, so callers must fall back to readToken.
        return null
    }

    /**
     * 清除 Token
     */
    fun clearToken()
}
