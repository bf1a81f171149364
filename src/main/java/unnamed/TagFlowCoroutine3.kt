package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * ResultViewModel2's handler of the Pair values among its pending intents (FlowStep mode 6; used by that
 * caller). No part of the app sends a Pair into the pending intents, and the tree holds no reducer step for one,
 * so a Pair changes nothing: its flow of state changes is empty. The continuation the Java caller passes is unused.
 */
class TagFlowCoroutine3(
    @Suppress("UNUSED_PARAMETER") viewModel: ResultViewModel2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?) -> Flow<Transformer> {
    override suspend fun invoke(intent: Any?): Flow<Transformer> = emptyFlow()
}
