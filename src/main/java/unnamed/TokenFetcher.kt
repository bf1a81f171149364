/*
 * Sends this request for device certification and returns its token, or null when the token is
 * missing or empty.
 */
package unnamed

import com.hihonor.obs.cloud.data.TokenRequest

/**
 * 获取令牌
 */
suspend fun TokenRequest.fetchToken(): String? {
    val client = ApiClient.netApi
    val response = client.requestDeviceCertification(this)
    val data = response.data
    return if (data?.token.isNullOrEmpty() || data == null) null else data.token
}
