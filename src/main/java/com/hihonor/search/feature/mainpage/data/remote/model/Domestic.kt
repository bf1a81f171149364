/*
 * Holds mutable string ids, each defaulting to empty, which Moshi parses from JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON leave their fields at the empty-string default rather than null.
 */
@JsonClass(generateAdapter = true)
data class Domestic(
    var appId: String = "",
    var nativeAdSlotId: String = "",
    var picTextAdSlotId: String = "",
    var recommendPicTextAdSlotId: String = "",
    var hotGameTicTextAdSlotId: String = "",
    var topCardBrandAdSlotId: String = "",

    var homeFeedsAdSlotId: String = "",
    var homeFeedsAdNonFirstSlotId: String = "",
    var appTagAdSlotId: String = "",
    var recoveryAppAdSlotId: String = "",
    var activateBannerAdSlotId: String = "",


    var wxOpenAppId: String = "",
)
