/*
 * A suspend function object that collects a flow only while the owner's lifecycle is at least
 * minState, handing each value to collector. flowWithLifecycle cancels the upstream collection
 * when the lifecycle falls below that state and restarts it when the state is reached again. The
 * continuation argument is not stored, and the collector's return value is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCollector(
    val flow: Flow<Any>,
    val owner: LifecycleOwner,
    val minState: Lifecycle.State,
    val collector: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowWithLifecycle = flow.flowWithLifecycle(owner.lifecycle, minState)
        // Each value goes to the collector function (LiveDataBinder.collectOnLifecycle's).
        flowWithLifecycle.collect { collector(it) }
    }
}
