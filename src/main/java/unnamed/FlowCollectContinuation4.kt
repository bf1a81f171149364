/*
 * Collects the view model's eventFlow, forwarding each item to a TaggedFlowCollector tagged 15.
 */
package unnamed

private suspend fun collectAndThrow(self: ResultViewModel) {
        val collector = TaggedFlowCollector(self, 15)
        self.eventFlow.collect { collector.emit(it) }
    }
