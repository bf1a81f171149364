/*
 * Two optional string properties, cpName and iconUrl, both null by default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpBrandInfo(
    val cpName: String? = null,
    val iconUrl: String? = null
)
