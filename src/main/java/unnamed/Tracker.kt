package unnamed

/**
 * One analytics channel (an SDK instance with its own app id); BaseHiAnalyticsTracker implements
 * it, Tracker2 hands each event to the channels.
 */
interface Tracker {
    /** Starts the channel's SDK instance against the given collect URL. */
    suspend fun init(downstreamUrl: String)

    /** Asks the SDK to send what it has collected. */
    fun report()

    fun onEvent(category: Int, eventId: String, params: LinkedHashMap<String, out Any?>)

    fun updateCollectUrl(downstreamUrl: String)
}
