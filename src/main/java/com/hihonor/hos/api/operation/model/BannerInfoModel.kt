/*
 * Pairs a banner's base and extended info, both null by default, under the JSON keys named in the
 * annotations.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerInfoModel {
    @Json(name = "bannerBaseInfo")
    var bannerBaseInfo: BannerBaseInfoModel? = null

    @Json(name = "bannerExtInfo")
    var bannerExtInfo: BannerExtInfoModel? = null
}
