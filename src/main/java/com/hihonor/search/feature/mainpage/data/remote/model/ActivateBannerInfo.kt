/*
 * Moshi-mapped wrapper holding one required, non-null list of BannerInfo entries.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActivateBannerInfo(
    val bannerList: List<BannerInfo>,
)
