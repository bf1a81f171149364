/*
 * Holds a banner's four optional nested info objects, each null until set; the JsonClass
 * annotation lets Moshi find BannerExtInfoModelJsonAdapter to read and write this class.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerExtInfoModel {
    @Json(name = "adExtInfo")
    var adExtInfo: AdExtInfoModel? = null

    @Json(name = "appInfo")
    var appInfo: BannerAppInfoModel? = null

    @Json(name = "decorationInfo")
    var decorationInfo: DecorationInfoModel? = null

    @Json(name = "dpRelativeCardInfo")
    var dpRelativeCardInfo: DpRelativeCardInfoModel? = null
}
