package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The home banner's ad request (BannerAdFetcher) to the device ad service. Ad services are not
 * rebuilt here: no slot payload is cached and the request answers no ads, as the ad SDK's
 * stand-in does for every load.
 */
object AdRequestHelper {
    /** The locally cached payload of ad slot [posId]; none is kept. */
    @JvmStatic
    fun buildSlotPayload(posId: String): String? = null

    @JvmStatic
    suspend fun requestBannerAds(
        posId: String,
        timeOut: Long,
        localSlotPayload: String?,
        adContext: String?,
    ): List<PictureTextExpressAdWrapper>? {
        LogUtils.i("AAdBannerCrl", "requestBannerAds $posId: ad service not available")
        return null
    }
}
