package unnamed

/**
 * What the AI search pages reach through one provider: the app's event tracker (the pages report
 * their events and read webReqId through it) and the AI search API that the answer stream is
 * requested from, created once.
 */
object AisoRepositoryProvider {
    private val aiApi: AiSearchApi by lazy {
        HttpClientHolder.INSTANCE.createService(AiSearchApi::class.java) as AiSearchApi
    }

    @JvmStatic
    fun tracker(): Tracker2 = Tracking.tracker

    @JvmStatic
    fun api(): AiSearchApi = aiApi
}
