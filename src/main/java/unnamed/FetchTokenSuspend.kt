package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The token fetch TokenStore runs (through CoroutineLauncher.runBlocking) when its cache holds no
 * usable token: the store's fetch function ([TokenStore.prefs]). Used by its caller; the
 * trailing continuation is the one the Java caller passes (unused).
 */
class FetchTokenSuspend(
    private val store: TokenStore,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> CertificationResult? {

    override suspend fun invoke(scope: CoroutineScope): CertificationResult? {
        @Suppress("UNCHECKED_CAST")
        val fetch = store.prefs as suspend () -> CertificationResult?
        return fetch()
    }
}
