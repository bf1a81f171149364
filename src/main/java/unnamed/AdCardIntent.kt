package unnamed

/**
 * A request for the result page's ad card (its callers: OldPagePresenter sends one for the searched
 * query with the tracker's session id, ResultViewModel2.sendAdCardIntent takes it, SearchRequestSuspend fetches
 * the card for [keyWord], SearchStateCollector kind 4 drops the card when [keyWord] is no longer the pending
 * query). The flags are what OldPagePresenter passes, in FetchOnlineData's order (refresh, reconnectNet).
 */
data class AdCardIntent(
    @JvmField val keyWord: String?,
    @JvmField val sessionId: String?,
    @JvmField val refresh: Boolean,
    @JvmField val reconnectNet: Boolean,
) : FetchRequest()
