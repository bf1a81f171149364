/*
 * Pairs an optional strategy id with its value; both are strings that default to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BizStrategie(
    val strategyId: String? = null,
    val strategyValue: String? = null,
)
