package com.hihonor.feed.net.token.domain

/**
 * Looks up IAccessToken implementations by the string each returns from name().
 */
interface ITokenManager {
    /**
     * 统一获取 AccessToken（多态处理）
     */
    fun accessToken(tokenName: String): IAccessToken?

    /**
     * 获取 Token 列表
     */
    fun accessTokens(): List<IAccessToken>
}
