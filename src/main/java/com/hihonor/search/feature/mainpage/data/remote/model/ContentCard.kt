/*
 * Models a content card parsed from JSON. The last three properties are ignored by Moshi and keep
 * their defaults after parsing, so they hold only client-side state; exposureStatus is a var and
 * can change later.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.BrandAdWrapper

@JsonClass(generateAdapter = true)
data class ContentCard(
    val cardTemplateId: String? = null,
    val cpBrand: CpBrandInfo? = null,
    val cpBrandLinkList: List<CpBrandLinkList>? = null,
    val content: List<ContentInfo>? = null,
    val button: ButtonInfo? = null,
    @Json(ignore = true) val isBrand: Boolean? = false,
    @Json(ignore = true) val brandAdWrapper: BrandAdWrapper? = null,
    @Json(ignore = true) var exposureStatus: Boolean = false
)
