/*
 * Moshi model with cpName, iconUrl, an integer isV flag and cpBrandLinkList, each nullable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Its keys iconUrl and isV differ from the cpIconUrl and isIsv keys that AdsCpBrand reads.
 */
@JsonClass(generateAdapter = true)
data class CpBrand(
    @Json(name = "cpName") val cpName: String?,
    @Json(name = "iconUrl") val iconUrl: String?,
    @Json(name = "isV") val isV: Int?,
    @Json(name = "cpBrandLinkList") val cpBrandLinkList: List<Link>?
)
