/*
 * After delayTime, if the scope is still active, closes the channel through LocalAiApi with an
 * AiError built from adType and traceId.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.reportAdAfterDelay(
    delayTime: Long,
    context: SendChannel<*>,
    traceId: String,
    adType: String
) {
    delay(delayTime)
    if (isActive) {                              // ✅ 2. 检查协程是否存活
        LocalAiApi.safeCloseChannel(context, traceId, AiError(adType, traceId, null, null))
    }
}
