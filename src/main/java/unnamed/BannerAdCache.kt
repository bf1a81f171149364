package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The banner floor's cache of ad wrappers not yet exposed, used by its caller
 * (ExposureMapUpdater2 kind 0 drops a banner's wrapper from it once the banner is exposed).
 */
object BannerAdCache {
    @JvmStatic
    val adWrappers: MutableList<PictureTextExpressAdWrapper> = CopyOnWriteArrayList()
}
