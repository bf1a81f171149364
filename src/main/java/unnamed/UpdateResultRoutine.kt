/*
 * Collects the repository's flow for FlowHolder.SHARED, then calls listener.update with holder.a
 * once that returns.
 */
package unnamed

class UpdateResultRoutine(
    private val repository: ResultFeedPagingAdapter,
    private val listener: ResultListener,
    private val holder: mb1,
) {
    suspend fun run() {
        repository.collectFlow(FlowHolder.SHARED)
        listener.update(holder.a)
    }
}
