package unnamed

/**
 * The config singleton the AI query completions log from (its callers: the cross-device AI query's
 * completion, SearchResultSuspendLambda kind 4, and the local AI query's, LocalAiProcessorLibraryCopies
 * reportQueryComplete, both log [isArcEnabled] last in their "query complete" line). Nothing in the tree sets the
 * flag, so it stays off.
 */
class HotSearchConfig private constructor() {
    @JvmField
    var arcEnabled: Boolean = false

    fun isArcEnabled(): Boolean = arcEnabled

    companion object {
        private val config = HotSearchConfig()

        @JvmStatic
        fun getConfig(): HotSearchConfig = config
    }
}
