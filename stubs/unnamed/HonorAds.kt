package unnamed

/**
 * Stand-in for the ad SDK's global settings (the SDK is not present here): the home page's config
 * fetch (SwitchConfigFetcher) tells it whether general ads may show in the home page. The SDK's own
 * use of the flag is not rebuilt; the flag is only kept.
 */
object HonorAds {
    @Volatile
    private var generalInHome: Boolean = false

    @JvmStatic
    fun setEnableGeneralInHome(enable: Boolean) {
        generalInHome = enable
    }
}
