package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches a block in this scope with the default start (used by its callers, TabStrategy and
 * TopAppCardViewHolder2: the decompiled calls of kotlinx `launch` with its default arguments).
 */
fun CoroutineScope.launchAsyncWithDefaults(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, block = block)
