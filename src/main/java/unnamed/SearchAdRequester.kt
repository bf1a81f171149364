package unnamed

/**
 * The search pages' ad request (the associate page's recommended-app ads, slot "4"). Ad services are
 * not rebuilt: this plain stand-in answers every request with no ads (null), so the page shows no
 * ad and nothing paid is requested.
 */
object SearchAdRequester {
    @JvmStatic
    fun get(): SearchAdRequester = this

    @Suppress("UNUSED_PARAMETER")
    suspend fun requestAds(
        timeout: Long,
        slotId: String,
        requestId: String,
        adContext: String?,
        keywords: List<String>
    ): List<PictureTextExpressAdWrapper>? = null

    /** The home feeds' ad request (slots "2" and "21"); like the search pages' request it gives no ads. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun requestAds(
        slotId: String,
        type: Int,
        adSource: String?,
        otherPosAdIds: String,
        dplContext: String?,
        ctxId: String,
        adCacheKey: String
    ): List<PictureTextExpressAdWrapper?>? = null

    /** The ad source a slot is served from; with no ad service there is none. */
    @Suppress("UNUSED_PARAMETER")
    fun getAdSource(slotId: String): String? = null
}
