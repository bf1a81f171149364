/*
 * Fetches one native ad for a slot with fixed coach mark "H00", ad type "3" and category 0, and
 * returns the fetched data unchanged.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData

class GoogleAdFetchCoroutine(
    val gadSlot: String,
    val nativeAdCode: String,
    val gadIdList: List<Int?>,
    val gadCountryCodes: List<String>,
    val countryCode: String?
) {
    suspend fun run(): GoogleAdData {
        // gad_type is the gadIdList entry at the index where gadSlot sits in gadCountryCodes, as a
        // string, or "" when that lookup yields null. indexOf gives -1 when the slot is not
        // listed.
        val googleAdData = fetchNativeAd(
            coachMarkId = "H00",
            adtype = "3",
            gadSlot = gadSlot,
            nativeAdCode = nativeAdCode,
            gad_type = ListUtils.getOrNull(
                gadCountryCodes.indexOf(gadSlot),
                gadIdList
            )?.toString().orEmpty(),
            country_code = countryCode.orEmpty(),
            category = 0
        )
        // 读取标题，结果未使用
        googleAdData.iconAd?.headline
        return googleAdData
    }
}
