package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * associatePageInfo has no default, so parsing fails without it; supportMisTouchRecommend falls
 * back to true when absent.
 */
@JsonClass(generateAdapter = true)
data class CloudCompExt(
    val associatePageInfo: AssociatePageInfo,
    val supportAdCardFloor: Boolean?,
    val supportCloudCompVersion: String? = null,
    val supportMisTouchRecommend: Boolean = true
)
