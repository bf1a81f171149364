package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * GoogleAdManager.fetchNativeAd as its Kotlin callers call it, a suspend call: the Java method takes the
 * continuation last and returns the ad, or the suspend marker until its load callback resumes the caller.
 * Parameters in the Java method's order (the names are GoogleAdFetchCoroutine's).
 */
suspend fun fetchNativeAd(
    coachMarkId: String,
    adtype: String,
    gadSlot: String,
    nativeAdCode: String,
    gad_type: String,
    country_code: String,
    category: Int
): GoogleAdData = suspendCoroutineUninterceptedOrReturn {
    GoogleAdManager.fetchNativeAd(coachMarkId, adtype, gadSlot, nativeAdCode, gad_type, country_code, category, it)
}
