package unnamed

import com.hihonor.search.feature.resultpage.data.entity.BReqTrack

/** Search tracking helpers of the AI search paths. */
object SearchUtils {
    /**
     * Reports the start of an AI search under its event name: the searched word, where the search
     * began, the search id, the raw intent type and the query's own request (query, id, type).
     */
    @JvmStatic
    fun trackAiSearch(
        eventName: String,
        word: String?,
        beginPos: String,
        extraFlagIo: String,
        isCustomizedTrackValue: Boolean,
        rawType: String,
        tiaoJiQuery: BReqTrack,
    ) {
        Tracking.tracker.report(
            eventName, linkedMapOf(
                "word" to word.orEmpty(),
                "begin_pos" to beginPos,
                "search_id" to extraFlagIo,
                "is_customized" to if (isCustomizedTrackValue) "1" else "0",
                "raw_type" to rawType,
                "b_query" to tiaoJiQuery.bQuery,
                "b_request_id" to tiaoJiQuery.bRequestId,
                "b_query_type" to tiaoJiQuery.bQueryType,
                "web_req_id" to Tracking.tracker.webReqId,
            )
        )
    }
}
