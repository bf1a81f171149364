/*
 * Moshi model with an icon URL, cpName, an integer isIsv flag and eshopLinkedList, each nullable,
 * so missing keys decode to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi build this adapter at compile time rather than by reflection.
 */
@JsonClass(generateAdapter = true)
data class AdsCpBrand(
    @Json(name = "cpIconUrl") val cpIconUrl: String?,
    @Json(name = "cpName") val cpName: String?,
    @Json(name = "isIsv") val isIsv: Int?,
    @Json(name = "eshopLinkedList") val eshopLinkedList: List<Link>?
)
