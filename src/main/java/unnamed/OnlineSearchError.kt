package unnamed

/**
 * What the online search flow emits in place of a result when it fails (SearchFlowHandler kind 4):
 * [reason] tells where it failed ("catch": an exception caught in the flow).
 */
data class OnlineSearchError(val reason: String)
