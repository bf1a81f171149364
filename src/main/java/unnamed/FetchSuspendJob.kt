package unnamed

import kotlinx.coroutines.channels.SendChannel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchSuspend(
    interceptor: SendChannel<Any?>,
    request: Any?
): ResultWrapper {
    // Exceptions from send, cancellation included, become a Failure instead of propagating.
    val wrap = runCatching {
        interceptor.send(request)
    }
    // Unit on success, otherwise the cause wrapped in Failure
    return ResultWrapper(if (wrap.isSuccess) Unit else FailureResult2(wrap.exceptionOrNull()))
}
