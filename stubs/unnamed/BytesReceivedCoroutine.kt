package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the cross-device transfer kit's delivery of a session's received bytes (the device
 * SDK's, not present here): launched by SessionImpl.onBytesReceived on the sessions' scope, it
 * logs the frame; no transfer happens, so nothing consumes it.
 */
class BytesReceivedCoroutine(
    private val bytes: ByteArray,
    private val session: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.i("SessionImpl", "bytes received: length=${bytes.size}, $session")
    }
}
