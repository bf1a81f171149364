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
}
