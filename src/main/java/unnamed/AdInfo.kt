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

    /** The media id and the search request id the ad was fetched with, as the ad reports send them. */
    @JvmField
    var mediaId: String = ""

    @JvmField
    var reqId: String = ""
}
