package unnamed

/**
 * A head floor's action (AiHeadObserver, its one caller): kind 8, a touch on a weather card, is
 * reported as the card's click (the event its exposure uses, with the click event type 0 the
 * tree's AI clicks send, AI module 13).
 */
class AiHeadAction(private val host: AiHeadAdapter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> AisoRepositoryProvider.tracker().reportEvent(
                "881301010035",
                mapOf("event_type" to "0", "ai_module" to "13", "tp_id" to host.tpId, "web_req_id" to host.webRequestId),
            )
        }
    }
}
