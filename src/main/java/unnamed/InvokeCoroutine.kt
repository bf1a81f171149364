package unnamed

suspend fun Invoke(
    block: suspend (TaggedFlowCollector<Tagged>, Any?) -> Unit,
    taggedFlowCollector: TaggedFlowCollector<Tagged>,
    any: Any?
) {
    // Suspends until block returns.
    block(taggedFlowCollector, any)
}
