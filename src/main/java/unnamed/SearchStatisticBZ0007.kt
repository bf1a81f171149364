package unnamed

/**
 * The result page's report of a tapped associate word (used by AssociateWordsItemAdapter, whose
 * rows with a source tag call it): the associate-word click event 881301134, with the fields
 * ClickDispatcher's kind 7 reports for the same tap, under the result page's tp id and the source
 * tag as sub_tp_id. The page the word list was opened from (fromTpId, fromSubTpId) and the
 * second position are not reported there either.
 */
object SearchStatisticBZ0007 {
    @JvmStatic
    fun onSearchBZClick(
        fromTpId: String,
        reqId: String,
        fromSubTpId: String,
        subTpId: String,
        pageId: String,
        name: String,
        position: String,
        itemPosition: String,
        bRequestId: String?,
        bQuery: String?,
        bQueryType: String?,
        tpId: String,
    ) {
        val tracker = Tracking.tracker
        tracker.track(
            "881301134",
            linkedMapOf(
                "tp_id" to tpId,
                "sub_tp_id" to subTpId,
                "name" to name,
                "position" to position,
                "event_type" to "0",
                "b_request_id" to bRequestId.orEmpty(),
                "b_round_id" to tracker.getRoundId(),
                "b_query" to bQuery.orEmpty(),
                "b_query_type" to bQueryType.orEmpty(),
                "req_id" to reqId,
                "web_req_id" to bRequestId.orEmpty(),
                "web_req_id_next" to tracker.webReqId,
                "ux_style" to "association_1001",
                "page_id" to pageId,
            )
        )
    }
}
