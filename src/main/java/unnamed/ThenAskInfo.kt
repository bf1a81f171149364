package unnamed

/**
 * What the "ask again" dialog (AiThenAskDialog) reports with each of its events: the current and the
 * new model code, the request ids and which follow-up question it is.
 */
data class ThenAskInfo(
    val llmCode: String,
    val newLlmCode: String,
    val reqId: String,
    val webReqId: String,
    val thenAskId: String,
    val thenAskIdx: String,
)
