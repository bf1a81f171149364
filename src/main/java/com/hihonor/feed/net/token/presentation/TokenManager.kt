/*
 * Holds the registry of access tokens and the MMKV store they persist to. The store's id is built
 * from the current process name, so each process keeps its own file. The registry maps the name
 * JWT_TOKEN_NAME to one DeviceToken that shares a single TokenUseCase.
 */
package com.hihonor.feed.net.token.presentation

import com.hihonor.feed.net.token.domain.IAccessToken
import com.hihonor.feed.net.token.domain.ITokenManager
import com.hihonor.feed.net.token.domain.usecase.TokenUseCase
import com.hihonor.servicecore.utils.ProcessUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.tencent.mmkv.MMKV

/**
 * 管理类
 */
object TokenManager : ITokenManager {

    private val mTokenUseCase: TokenUseCase = TokenUseCase()

    private const val OTHER_PROCESS_NAME = "hiboard"

    /**
     * Created on first use. The id is the text after the colon in the process name plus
     * _authentication, so app:feed gives feed_authentication. A name without a colon, a blank
     * suffix, a blank name or any exception falls back to hiboard.
     */
    val mmKvInstance: MMKV by lazy { MMKV.mmkvWithID(getProcessNameTag() + "_authentication", 1) }

    /**
     * 拿真实的进程名
     * @return String
     */
    private fun getProcessNameTag(): String {
        try {
            val processName = ProcessUtils.getCurrentProcessName(serviceCoreGlobalContext)
            if (processName.isNullOrBlank()) return OTHER_PROCESS_NAME
            val index = processName.indexOf(":")
            /* 有些进程是没有冒号的 */
            if (index == -1) return OTHER_PROCESS_NAME
            var realProcessName = processName.substring(index + 1)
            if (realProcessName.isBlank()) {
                realProcessName = OTHER_PROCESS_NAME
            }
            return realProcessName
        } catch (e: Exception) {
            return OTHER_PROCESS_NAME
        }
    }

    /**
     * The key matches DeviceToken.name(), so accessToken finds the entry only by that name and
     * returns null for any other.
     */
    private val tokenMap by lazy {
        hashMapOf<String, DeviceToken>(
            "JWT_TOKEN_NAME" to DeviceToken(mTokenUseCase)
        )
    }

    /**
     * 获取token
     */
    override fun accessToken(tokenName: String) =
        tokenMap[tokenName]

    override fun accessTokens(): List<IAccessToken> {
        return tokenMap.values.toList()
    }
}
