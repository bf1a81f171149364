package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal class QueuedTaskAwaiter(
    private val requestId: Long,
    private val key: String,
) {

    /**
     * Suspends until the queued callback resumes cont; the flag decides whether this call starts
     * the client or waits in the queue.
     */
    suspend fun await() = suspendCancellableCoroutine<Any?> { cont ->
        val item = YoyoAiSettingsCallback(requestId, cont, key)
        // Only the first request starts the client; later ones are just queued.
        if (SearchAiConfig.aiSearchEnabled) {
            SearchAiConfig.cachedItems.add(item)
        } else {
            // The flag is set before connect so that requests arriving while connecting are
            // queued, not given a second client.
            SearchAiConfig.aiSearchEnabled = true
            VoiceAISwitchClient().connect(TernaryCallbackDispatcher(item, 2))
        }
    }
}
