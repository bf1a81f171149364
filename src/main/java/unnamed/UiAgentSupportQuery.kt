/*
 * Suspends until SupportQueryCallback resumes the continuation with a Boolean. The block only
 * builds and dispatches an Awareness snapshot request, and the query string goes to the callback,
 * not the request.
 */
package unnamed

import android.os.Bundle
import com.hihonor.awareness.client.serviceInterface.AwarenessSnapshot
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * UI Agent support query through an Awareness snapshot request.
 */
class UiAgentSupportQuery(
    private val query: String
) {

    /** @return the value delivered by [SupportQueryCallback]. */
    suspend fun queryUiAgentSupport(): Boolean {
        // Nothing here resumes the continuation or registers a cancel handler. The caller stays
        // suspended until the callback resumes it or the coroutine is cancelled.
        return suspendCancellableCoroutine { continuation ->
            val snapshotParams = Bundle().apply {
                putString("QueryUIAgentSupport", "queryByAISearch")
                putString("QueryMAIVersion", "queryByAISearch")
            }
            val awarenessSnapshot = AwarenessSnapshot().apply {
                key = "searchUiAgentSnapshot"
                type = "UiAgentSlotsSnapshot"
                parameters = snapshotParams
            }

            val callback = SupportQueryCallback(continuation, query)
            val awarenessRequest = AwarenessRequestBuilder.forSnapshot(awarenessSnapshot, callback)
                .buildAwarenessRequest(AppContextHolder2.getApplication())
            // The dispatch result is only logged and does not affect the returned value.
            val dispatchRequest = AwarenessClient.getInstance(AppContextHolder2.getApplication())
                .dispatchRequest(awarenessRequest)
            LogUtils.i(
                "UIAgentHelper",
                "supportQuery dispatchRequest:${dispatchRequest}"
            )
        }
    }
}
