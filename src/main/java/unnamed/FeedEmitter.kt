/*
 * Suspends until the given app info has been emitted on the view model's event channel.
 */
package unnamed

class FeedEmitter(private val viewModel: AisoResultViewModel, private val item: AiSoAppInfo) {
    suspend fun suspend() {
        viewModel.eventChannel.emit(item)
    }
}
