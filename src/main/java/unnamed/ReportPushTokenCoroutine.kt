/*
 * Gets the push token from the push SDK and compares it with the decrypted token stored locally.
 * It reports the token to the server only when the two differ. The SDK callback resumes a
 * cancellable suspension, and a null or empty token ends the flow with a warning. report stores
 * the encrypted token only when the server answers with success, so a later run skips a token that
 * is unchanged.
 */
package unnamed

import com.hihonor.push.sdk.HonorPushClient
import com.hihonor.search.business.data.entity.ReportTokenReq
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ReportPushTokenCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sdkToken = suspendCancellableCoroutine<String?> { continuation ->
            HonorPushClient.getInstance().getPushToken(PushTokenCallback(continuation, 1))
        }
        if (sdkToken == null || sdkToken.length == 0) {
            LogUtils.w("PushTokenManager", "getPushToken, token is empty!")
            return
        }
        val localToken = EncryptionUtils.decrypt(EncryptionUtils.ALIAS_ACCOUNT, AppPreferences.instance.getString("", "key_push_token"))
        LogUtils.i("PushTokenManager", "sdkToken=%s, localToken=%s", sdkToken, localToken)
        // Equal tokens mean this token was already reported, so no request is sent.
        if (sdkToken == localToken) {
            return
        }
        // The encrypted form is the one that gets stored, which matches the decrypt applied when
        // it is read above.
        val reportToken = EncryptionUtils.encrypt(EncryptionUtils.ALIAS_ACCOUNT, sdkToken)
        val isSuccess = report(sdkToken, reportToken)
        if (!isSuccess) {
            LogUtils.w("PushTokenManager", "report token fail")
        }
    }

    /**
     * Reports [pushToken] to the search server (PushTokenApi, as DeleteTokenTask deletes it); on success
     * [storedToken], its aliased form, is kept as the reported token. A failed call gives false.
     */
    private suspend fun report(pushToken: String, storedToken: String): Boolean = try {
        val api = HttpClientHolder.INSTANCE.createService(PushTokenApi::class.java) as PushTokenApi
        // Each request carries a freshly generated random UUID string.
        val response = api.reportToken(ReportTokenReq(DeviceUtils2.getUdid, pushToken), UUID.randomUUID().toString())
        (response.success == true).also { if (it) AppPreferences.putString("key_push_token", storedToken) }
    } catch (e: Exception) {
        LogUtils.e("PushTokenManager", "reportToken", e)
        false
    }
}
