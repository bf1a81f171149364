package unnamed

/** Asks for the result page's tags for a query in a session; refresh says a refresh asked. */
data class RequestTagAction(val query: String?, val sessionId: String, val refresh: Boolean) : TagAction
