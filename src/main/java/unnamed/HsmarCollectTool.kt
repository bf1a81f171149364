package unnamed

import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.domain.model.TabModel

/**
 * The match page's report of a tapped associate word (used by AssociateWordsItemAdapter, whose
 * rows with no source tag call it): the associate-word click event 881301134, with the fields
 * ClickDispatcher's kind 7 reports for the same tap, on the match page (tp_id H01).
 */
object HsmarCollectTool {
    @JvmStatic
    fun sendSearchCard008ClickEvent(
        track: BReqTrack,
        name: String?,
        position: String,
        bRequestId: String?,
        bQuery: String?,
        bQueryType: String?,
        reqId: String?,
        primaryTab: TabModel?,
        secondaryTab: TabModel?,
        uxStyle: String,
    ) {
        val tracker = Tracking.tracker
        tracker.track(
            "881301134",
            linkedMapOf(
                "tp_id" to "H01",
                "name" to name.orEmpty(),
                "position" to position,
                "event_type" to "0",
                "b_request_id" to (bRequestId ?: track.bRequestId),
                "b_round_id" to tracker.getRoundId(),
                "b_query" to (bQuery ?: track.bQuery),
                "b_query_type" to (bQueryType ?: track.bQueryType),
                "req_id" to reqId.orEmpty(),
                "web_req_id" to (bRequestId ?: track.bRequestId),
                "web_req_id_next" to tracker.webReqId,
                "ux_style" to uxStyle,
            )
        )
    }
}
