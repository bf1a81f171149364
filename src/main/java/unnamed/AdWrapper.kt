package unnamed

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd

/**
 * A loaded ad carried beside a list entry (a hot search word, a suggestion, an app tag): the ad
 * object and the ids that the exposure and click reports send with it (unset ids keep these defaults).
 */
class AdWrapper() {
    @JvmField
    var expressAd: PictureTextExpressAd? = null
    var adUnitId: String = ""
    var reqId: String? = null
    var mediaId: String? = null
    var mediaRequestId: String? = null

    /** The holder of a loaded picture-text ad (the app tag's ad apps): its ad and the ids of its load. */
    constructor(loaded: PictureTextExpressAdWrapper) : this() {
        expressAd = loaded.pictureTextExpressAd
        adUnitId = loaded.adUnitId
        reqId = loaded.reqId
        mediaId = loaded.mediaId
        mediaRequestId = loaded.mediaRequestId
    }
}
