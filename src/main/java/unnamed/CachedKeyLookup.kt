/*
 * Fetches a nullable Long from the source on LookupDispatchers.dispatcher and pairs it with the
 * fixed key.
 */
package unnamed

import kotlinx.coroutines.withContext

class CachedKeyLookup(
    private val key: String,
    private val source: LookupSource
) {
    suspend fun invokeSuspend(): KeyedValue {
        val value: Long? = withContext(LookupDispatchers.dispatcher) {
            source.fetch()
        }
        return KeyedValue(key, value)
    }
}
