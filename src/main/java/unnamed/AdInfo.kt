package unnamed

import com.hihonor.adsdk.base.api.BaseExpressAd

/**
 * Base of the ad wrappers the feeds and recommendation lists hold (PictureTextExpressAdWrapper,
 * CloneAdWrapper, BrandAdWrapper): the express ad the wrapper was made for, which callers read as
 * adWrapper.expressAd (package, request id, ad id and type).
 */
open class AdInfo(@JvmField val expressAd: BaseExpressAd?)
