/*
 * Calls block with the collector and value and returns once it finishes.
 */
package unnamed

suspend fun Invoke(
    block: suspend (TaggedFlowCollector, Any?) -> Unit,
    taggedFlowCollector: TaggedFlowCollector,
    any: Any?
) {
    block(taggedFlowCollector, any)
}
