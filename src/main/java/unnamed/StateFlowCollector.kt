/*
 * Collects the result view model's localTagVisibleState into a TaggedFlowCollector for the host,
 * never returning.
 */
package unnamed

suspend fun StateFlowCollector(host: ResultTagHost): Nothing {
    host.resultViewModel.localTagVisibleState.collect(
        TaggedFlowCollector(host, 13)
    )
}
