package unnamed

import com.hihonor.push.sdk.HonorPushClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

class ReportPushTokenCoroutine(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    override suspend fun execute() {
        val sdkToken = suspendCancellableCoroutine<String?> { continuation ->
            HonorPushClient.getInstance().getPushToken(PushTokenCallback(continuation, 1))
        }
        // A null or empty token from the push SDK ends the report early, and nothing is sent or
        // stored.
        if (sdkToken == null || sdkToken.length == 0) {
            LogUtils.w("PushTokenManager", "getPushToken, token is empty!")
            return
        }
        // The stored token is saved in aliased form, so it is unaliased before it is compared with
        // the raw SDK token.
        val localToken = unAliasValue("ALIAS_ACCOUNT", AppPreferences.instance.getString("", "key_push_token"))
        LogUtils.i("PushTokenManager", "sdkToken=%s, localToken=%s", sdkToken, localToken)
        // The same token was already reported, so no request is made.
        if (sdkToken == localToken) {
            return
        }
        val reportToken = aliasValue("ALIAS_ACCOUNT", sdkToken)
        // The raw token and its aliased form are both passed on. A failure is only logged and not
        // retried here.
        val isSuccess = InsetsBuilder(AppSearchHelper()).reportToken(sdkToken, reportToken)
        if (!isSuccess) {
            LogUtils.w("PushTokenManager", "report token fail")
        }
    }
}
