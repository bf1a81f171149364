/*
 * Wraps a nullable list of AbResult items decoded by Moshi.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendAbConfigRsp(
    val abResult: List<AbResult>?
)
