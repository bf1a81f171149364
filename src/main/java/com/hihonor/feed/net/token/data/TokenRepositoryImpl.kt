/*
 * Fetches a device token from the server. It builds a certificate chain, adds a clipped error
 * message and a machine type, posts them through a Retrofit service and maps the reply to a
 * DeviceTokenBean. Any failure other than coroutine cancellation is logged and gives a null
 * result.
 */
package com.hihonor.feed.net.token.data

import com.hihonor.feed.net.RetrofitClientManager
import com.hihonor.feed.net.token.data.network.model.DeviceTokenRequest
import com.hihonor.feed.net.token.data.network.model.toDomainModel
import com.hihonor.feed.net.token.data.network.service.TokenRetrofitService
import com.hihonor.feed.net.token.domain.model.DeviceTokenBean
import com.hihonor.feed.net.token.domain.repository.ITokenRepository
import com.hihonor.feed.net.utils.CertChainUtil
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.encrypt.HuksUtils
import kotlin.coroutines.cancellation.CancellationException

class TokenRepositoryImpl : ITokenRepository {
    companion object {
        private const val TAG = "TokenRepositoryImpl"

        /**
         * 证书链错误信息超过该长度时截取
         */
        private const val CERT_CHAIN_ERROR_MSG_MAX_LENGTH = 1000

        /**
         * 新机器类型,魔术版本：0
         */
        private const val NEW_MACHINE_TYPE = "0"

        /**
         * 老机器类型,降级版本传1
         */
        private const val OLD_MACHINE_TYPE = "1"
    }

    /**
     * Created once per repository from the shared Retrofit instance.
     */
    private val tokenRetrofitService: TokenRetrofitService =
        RetrofitClientManager.getRetrofit().create(TokenRetrofitService::class.java)

    override suspend fun getRemoteDeviceToken(): DeviceTokenBean? {
        var response: DeviceTokenBean?
        try {
            val certChainAlias = CertChainUtil.certChainAlias
            Logger.d("getRemoteDeviceToken generateCertChain")
            val cerChain = HuksUtils.generateCertChain(certChainAlias)
            Logger.d(TAG, "DeviceToken cerChain is %s", cerChain)
            // The error text is capped at CERT_CHAIN_ERROR_MSG_MAX_LENGTH characters; for example,
            // a 1500-character message is cut to its first 1000.
            var errorMsg = HuksUtils.getErrorMsg()
            errorMsg = if (errorMsg.length > CERT_CHAIN_ERROR_MSG_MAX_LENGTH) {
                errorMsg.substring(0, CERT_CHAIN_ERROR_MSG_MAX_LENGTH)
            } else {
                errorMsg
            }
            // Type "1" is sent only when no usable chain came back (null or blank) and the device
            // reports a low version. A blank chain on any other device still sends "0".
            val machineType = if (cerChain.isNullOrBlank() && DeviceUtils.isLowMagicVersion) {
                OLD_MACHINE_TYPE
            } else {
                NEW_MACHINE_TYPE
            }
            val requestData =
                DeviceTokenRequest(cerChain, errorMsg, machineType)
            val result = tokenRetrofitService.remoteDeviceToken(requestData)
            Logger.d(TAG, "RemoteDeviceToken data is null: %s", result.data == null)
            // A reply without data gives null rather than an exception.
            response = result.data?.toDomainModel()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            response = null
            Logger.e(TAG, "RemoteDeviceToken error: $e")
        }
        return response
    }
}
