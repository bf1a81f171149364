package unnamed

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd

/**
 * A loaded ad carried beside a list entry (a hot search word, a suggestion, an app tag): the ad
 * object and the ids that the exposure and click reports send with it. Nothing in the tree creates
 * one, so the fields the holders read keep these defaults.
 */
class AdWrapper {
    @JvmField
    var expressAd: PictureTextExpressAd? = null
    var adUnitId: String = ""
    var reqId: String? = null
    var mediaId: String? = null
    var mediaRequestId: String? = null
}
