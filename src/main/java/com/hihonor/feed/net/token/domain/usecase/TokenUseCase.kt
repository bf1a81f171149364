package com.hihonor.feed.net.token.domain.usecase

import com.hihonor.feed.net.token.data.TokenRepositoryImpl
import com.hihonor.feed.net.token.domain.model.DeviceTokenBean
import com.hihonor.feed.net.token.domain.repository.ITokenRepository
import com.hihonor.servicecore.utils.Logger
import kotlin.coroutines.cancellation.CancellationException

class TokenUseCase {
    /**
     * Bound directly to TokenRepositoryImpl, so callers cannot substitute another repository.
     */
    private val tokenRepository: ITokenRepository = TokenRepositoryImpl()

    /**
     * 请求远程设备 Token
     */
    suspend fun getRemoteDeviceToken(): Result<DeviceTokenBean?> {
        // Every failure reaches the caller as Result.failure, except cancellation, which is
        // rethrown so the calling coroutine stops.
        return try {
            val deviceTokenBean = tokenRepository.getRemoteDeviceToken()
            // Token and sign key are secrets, only their presence is logged
            Logger.d(
                TAG, "RemoteDeviceToken deviceToken= %s",
                if (deviceTokenBean?.deviceToken.isNullOrEmpty()) deviceTokenBean?.deviceToken else "***"
            )
            // The real value prints only when null or empty; any non-empty key is masked as "***".
            Logger.d(
                TAG, "RemoteDeviceToken signKey= %s",
                if (deviceTokenBean?.signKey.isNullOrEmpty()) deviceTokenBean?.signKey else "***"
            )
            // Level is logged unmasked because it is not treated as secret.
            Logger.d(TAG, "RemoteDeviceToken level= %s", deviceTokenBean?.level)
            // A null bean still counts as success; callers must check the value themselves.
            Result.success(deviceTokenBean)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    companion object {
        private const val TAG = "TokenUseCase"
    }
}
