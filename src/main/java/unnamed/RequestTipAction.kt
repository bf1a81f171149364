package unnamed

/** Asks for the result page's tip for a query in a session, with the page's two flags. */
data class RequestTipAction(
    val query: String?,
    val sessionId: String,
    val refresh: Boolean,
    val fromHidden: Boolean
) : TagAction
