/*
 * Collects the transform's flow into a MapCollector built from the repository and caller's scope,
 * suspending until completion.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowMapCollectCoroutine(
    private val repository: SearchRepository,
    private val transform: FlowTransform
) {
    suspend fun collectValue(value: CoroutineScope) {
        val collector: MapCollector = MapCollector(repository, value)
        transform.toFlow().collect(collector)
    }
}
