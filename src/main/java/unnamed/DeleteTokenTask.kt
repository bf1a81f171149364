package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.business.data.entity.DeleteTokenReq
import com.hihonor.search.utils.LogUtils
import java.util.UUID

/**
 * Removes this device's push token registration on the server (PushManager.deleteToken). The
 * request names the device by its udid and is sent for the current service country; a failed
 * answer throws, so the caller reports false.
 */
class DeleteTokenTask(private val api: PushTokenApi, private val token: String) {
    suspend fun execute() {
        LogUtils.i("PushTokenManager", "deleteToken, hasToken=${token.isNotEmpty()}")
        val response: ResponseTemplate<Any> = api.deleteToken(
            DeleteTokenReq(DeviceUtils2.getUdid),
            UUID.randomUUID().toString(),
            AreaControl.countryCode,
        )
        check(response.success == true) { "delete token failed: ${response.code} ${response.cnMessage}" }
    }
}
