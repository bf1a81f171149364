package unnamed

/**
 * The content cards' feature switches. Brand ads come from the ad service, which is not rebuilt
 * (see the ad SDK stand-ins), so brand-ad cards are off; in-card downloads go through the app
 * market, which is absent, so they are off too.
 */
object ConfigHelperProxy {
    @JvmStatic
    fun isSupportDownload(): Boolean = false

    @JvmStatic
    val isSupportBrandAd: Boolean? = false
}
