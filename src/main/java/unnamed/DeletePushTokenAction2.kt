/*
 * Builds a suspending block that asks the Honor push client to delete the push token and suspends
 * until the PushTokenCallback resumes it with the result.
 */
package unnamed

import com.hihonor.push.sdk.HonorPushClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// 删除推送令牌的协程代码块
internal fun deletePushTokenAction(holder: ProviderRef): suspend CoroutineScope.() -> String? = {
    (holder.provider as HonorPushProvider).run {
        suspendCancellableCoroutine { continuation ->
            HonorPushClient.getInstance().deletePushToken(PushTokenCallback(continuation, 0))
        }
    }
}
