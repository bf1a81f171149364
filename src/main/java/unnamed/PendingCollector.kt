package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests that arrive before the initial load are parked here, and only the latest one is kept.
 */
class PendingCollector : BaseViewModel3() {
    var initialLoaded: Boolean = false
    var pendingRequest: SearchRequestParams? = null

    override fun createRepository(): SuspendFunctionRunner = BannerLoader

    override suspend fun fetchSuspend(f: SearchRequestParams) {
        if ((repository as BannerLoader).isEnabled()) {
            // A first argument of true skips the hold and fetches even before the initial load.
            if ((f.args?.getOrNull(0) as? Boolean != true) && !initialLoaded) {
                // hold the request until the initial load has finished
                pendingRequest = f
            } else {
                super.fetchSuspend(f)
            }
        } else {
            // The floor's state is reset to an empty list on the main thread (ResetStateContinuation).
            withContext(Dispatchers.Main) { mutableState.value = emptyList<Any>() }
        }
    }

    suspend fun onInitialLoaded() {
        initialLoaded = true
        // The held request is replayed through fetchSuspend after the flag is set, so it is no
        // longer parked again.
        pendingRequest?.let { fetchSuspend(it) }
        pendingRequest = null
    }
}
