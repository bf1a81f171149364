/*
 * Collects the holder's data-source state flow, passing each state to onStateChanged.
 */
package unnamed

private class FlowCollectCoroutine2(
    private val holder: StateHolder,
) {
    suspend operator fun invoke(): Nothing =
        holder.dataSource.stateStore().state.collect {
            holder.onStateChanged(it)
        }
}
