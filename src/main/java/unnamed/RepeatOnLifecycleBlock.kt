package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The block that the lifecycle-bound flow collection launches on each start event (used by its
 * caller, `FlowExtKt$repeatOnLifecycle$3$1$1$1`): it collects the flow and runs the action on every
 * value, until the stop event cancels its job.
 */
class RepeatOnLifecycleBlock(
    private val flow: Flow<*>,
    private val action: SuspendAction,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { action.invoke(it) }
    }
}
