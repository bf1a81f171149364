package com.hihonor.feed.net.token.data.network.service

import com.hihonor.feed.net.model.ResponseTemplate
import com.hihonor.feed.net.token.data.network.model.DeviceTokenRequest
import com.hihonor.feed.net.token.data.network.model.DeviceTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Token Service 接口
 */
interface TokenRetrofitService {
    /**
     * 请求设备Token
     *
     * @return [ResponseTemplate] 设备Token
     */
    @POST("auth/v1/verifyDeviceCertificate")
    suspend fun remoteDeviceToken(@Body tokenRequest: DeviceTokenRequest):
            ResponseTemplate<DeviceTokenResponse>
}
