/*
 * Collects the view model's onPause event flow, handing each event to FlowCollectorLambda.
 */
package unnamed

class FlowCollectJob2
(private val holder: LocalAiViewHolder) {
    @Throws(Exception::class)
    suspend fun run() {
        holder.viewModel.onPause().eventFlow.collect(FlowCollectorLambda(holder, 2))
    }
}
