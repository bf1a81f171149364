package unnamed

class StateTransitionCollector(
    private val stateHolder: ContextOwner
) {
    /**
     * Reads do nothing once ready. From a failed state, a read runs only if the message carries
     * that same instance. Reading from a final state throws.
     */
    suspend operator fun invoke(message: DataStoreMessage) {
        when (message) {
            is ReadMessage -> {
                val currentState = stateHolder.stateFlow.value

                if (currentState is ReadyState) return

                when (currentState) {
                    is FailedState -> {
                        // Only read if we are in the expected state
                        if (currentState === message.expectedState) {
                            stateHolder.readValue()
                        }
                    }

                    EmptyState2 -> {
                        // Read directly from the empty state
                        stateHolder.readValue()
                    }

                    is FinalState -> {
                        // Reading in the final state is not allowed
                        throw IllegalStateException("Can't read in final state.")
                    }

                    else -> {
                        // Nothing to do for other states
                    }
                }
            }

            is UpdateMessage -> {
                // Apply the update message
                stateHolder.applyUpdate(message)
            }

            else -> {
                // Ignore other message types
            }
        }
    }
}
