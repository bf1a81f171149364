/*
 * Feed item for an ad, holding an optional IconAd, an exposure flag and request identifiers.
 * batchIndex and lastBatchIndex have no defaults, so JSON must supply them.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.ads

import com.squareup.moshi.JsonClass
import unnamed.FeedItem
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd

@JsonClass(generateAdapter = true)
data class GoogleAdData(
    var iconAd: IconAd? = null,
    var exposureStatus: Boolean = false,
    val reqId: String = "",
    val statusCode: String = "0",
    val statusMsg: String = "",
    val adUnitId: String = "",
    val adPosition: String = "",
    val batchReqId: String = "",
    val batchIndex: Int,
    var lastBatchIndex: Int
) : FeedItem {
}
