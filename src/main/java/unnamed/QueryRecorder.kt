package unnamed

/**
 * Records the query of the search that is about to start (AisoAnswerActivity.executeSearch) as the
 * tracker's current query, which the event reports and requests read.
 */
class QueryRecorder private constructor() {

    fun record(query: String?) {
        Tracking.tracker.query = query ?: ""
    }

    companion object {
        @JvmField
        val instance = QueryRecorder()
    }
}
