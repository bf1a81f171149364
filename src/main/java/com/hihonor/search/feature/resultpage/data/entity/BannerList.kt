/*
 * Moshi model wrapping a nullable list of BannerInfo under the key bannerList.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerList (
    val bannerList: List<BannerInfo>?
)
