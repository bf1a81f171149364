/*
 * Each invocation pairs the given emitter with the stored block and runs them.
 */
package unnamed

internal class CollectFlowLambda(
    private val block: suspend (Emitter<Any?>) -> Unit,
) {
    suspend operator fun invoke(emitter: Emitter<Any?>) {
        val collector = FlowBridgeCollector(emitter, block)
        runInScope(collector)
    }
}
