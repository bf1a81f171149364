/*
 * Mutable request context with a nullable cityCode, hasInstallerSdk defaulting to -1, and nullable
 * honorMarketInstalled.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestContext(
    // 城市节点码
    var cityCode: String? = null,
    var hasInstallerSdk: Int = -1,
    var honorMarketInstalled: Int? = null
)
