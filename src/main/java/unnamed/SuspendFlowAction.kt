/*
 * Suspends until the wrapped flow completes, discarding every emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class SuspendFlowAction(private val flow: Flow<*>) {
    suspend operator fun invoke() {
        flow.collect()
    }
}
