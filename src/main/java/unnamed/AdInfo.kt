package unnamed

import com.hihonor.adsdk.base.api.BaseExpressAd

/**
 * Base of the ad wrappers the feeds and recommendation lists hold (PictureTextExpressAdWrapper,
 * CloneAdWrapper, BrandAdWrapper): the express ad the wrapper was made for, which callers read as
 * adWrapper.expressAd (package, request id, ad id and type), and the ids its load gave.
 */
open class AdInfo(@JvmField val expressAd: BaseExpressAd?) {
    /** The ad unit and the media request the ad was loaded for, as the click reports send them. */
    @JvmField
    var adUnitId: String = ""

    @JvmField
    var mediaRequestId: String = ""

    /** The ad platform's media id the ad was loaded for (the recommend area's exposure reports send it). */
    @JvmField
    var mediaId: String = ""
}
