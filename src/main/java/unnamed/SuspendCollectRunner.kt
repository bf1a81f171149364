/*
 * Feeds each update of the view model's stream state to a StreamRenderHandler for the host.
 */
package unnamed

suspend fun collectRunner(host: StreamRenderHost) {
    SuccessOrFailureCallback(host.viewModel.streamState().updates, StreamRenderHandler(host, null))
}
