/*
 * Coroutine body that collects a flow only while the owner's lifecycle is at or above the given
 * state, handing each value to the consumer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class LifecycleFlowCollector(
    private val flowSource: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val consumer: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = owner.lifecycle
        // flowWithLifecycle cancels collection when the lifecycle falls below minState and starts
        // it again on return; collect suspends until the flow completes or the scope is cancelled.
        flowSource.flowWithLifecycle(lifecycle, minState).collect { value -> consumer(value) }
    }
}
