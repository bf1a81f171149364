package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Ad fetches that Java methods do with the continuation as last parameter, in the form their Kotlin callers call them.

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

/**
 * HonorAdSdk.fetchPictureTextAdsWithList under the argument names AdTagItemLoader passes (Kotlin takes no named
 * arguments for a Java method; this one, an instance method with the continuation last, Kotlin does call as
 * suspend): the ads loaded for the keywords [reserved], null when none may be fetched or none came. [requestId] is
 * the module, [reporter] the search request id the fetch is reported with, [adContextJson] the ad context.
 */
@Suppress("UNCHECKED_CAST")
suspend fun HonorAdSdk.fetchPictureTextAdsWithList(
    timeout: Long,
    requestId: String,
    reporter: String,
    adContextJson: String?,
    reserved: ArrayList<String>
): List<PictureTextExpressAdWrapper>? =
    fetchPictureTextAdsWithList(timeout, requestId, reporter, adContextJson, reserved) as List<PictureTextExpressAdWrapper>?
