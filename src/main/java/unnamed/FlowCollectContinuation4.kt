package unnamed

/**
 * Collects the event flow into collector variant 15; suspends until the flow ends.
 */
private suspend fun collectAndThrow(self: ResultViewModel) {
        self.eventFlow.collect(TypedCollector(self, 15))
    }
