package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * associatePageInfo has no default, so parsing fails without it; supportMisTouchRecommend falls
 * back to true when absent. ConfigController's config query also sends isNewResultPage and
 * requestVersion.
 */
@JsonClass(generateAdapter = true)
data class CloudCompExt(
    val associatePageInfo: AssociatePageInfo,
    val supportAdCardFloor: Boolean? = null,
    val supportCloudCompVersion: String? = null,
    val supportMisTouchRecommend: Boolean = true,
    val isNewResultPage: Boolean? = null,
    val requestVersion: String? = null
)
