package unnamed

import com.google.android.gms.ads.AdRequest
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd

/**
 * Stand-in for the native icon-ad request of the ad service (an outside ad service, not rebuilt):
 * no ad service is reachable here, so every request fails and its callers (GoogleAdController, the
 * result page ad card's loadResultPageIconAds) go on with no ads.
 */
object GoogleAdApi {
    /** The request parameters an ad answer carries back (its request id). */
    class AdParams(val reqId: String)

    /** One loaded native icon ad with the parameters of its request. */
    class NativeAdResult(val adNative: IconAd?, val adParams: AdParams?)

    fun getNativeAd(activity: String?, googleAdUnit: String, adRequest: AdRequest): Result<NativeAdResult?> =
        Result.failure(IllegalStateException("no ad service for unit $googleAdUnit"))
}
