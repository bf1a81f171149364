/*
 * Declares the suspending remote device-token fetch, which TokenUseCase calls and wraps in a
 * Result.
 */
package com.hihonor.feed.net.token.domain.repository

import com.hihonor.feed.net.token.domain.model.DeviceTokenBean

interface ITokenRepository {
    /**
     * 请求远程设备 Token
     */
    suspend fun getRemoteDeviceToken(): DeviceTokenBean?
}
