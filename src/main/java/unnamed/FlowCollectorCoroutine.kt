/*
 * Invokes the action with this scope and the given collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectWithTransform(action: ExposureListener, collector: Emitter) {
    action(this, collector)
}
