package unnamed

/**
 * What the AI result page reports when a search ends (AisoResultViewModel.endSearch, onNetworkLost):
 * the newest question's title and subtitle (or the web request id), the first title and how many
 * follow-up questions were asked.
 */
data class SearchTrackInfo(
    val title: String,
    val subtitle: String?,
    val firstTitle: String?,
    val thenAskCount: Int,
)
