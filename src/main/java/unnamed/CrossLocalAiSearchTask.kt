package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * The cross-device round that CrossLocalAiProcessor.processQuery launches (used by that
 * caller): it starts the brain agent search for the query under a new task id, which stop() uses
 * to cancel the agent search. The prompt, sub-scene flag and route policy are the caller's; the
 * round reads none of them.
 */
class CrossLocalAiSearchTask(
    private val processor: CrossLocalAiProcessor,
    private val query: Query,
    lastPrompt: String?,
    private val searchScene: String?,
    private val crossAiProcessor: CrossLocalAiProcessor,
    isQaSubScene: BooleanHolder,
    localRoutePolicy: String?,
    private val contextDelegate: SafeContextDelegate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val key = UUID.randomUUID().toString()
        processor.taskId = key
        processor.queryBrainAgentSearch(
            key, query, crossAiProcessor, contextDelegate.context, false, searchScene.orEmpty(), key
        )
    }
}
