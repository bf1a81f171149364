/*
 * Moshi-serialized payload carrying version strings, a tracking flag as Int, and network info.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchData(
    val androidVersion: String,
    val verCodeOfAG: String,
    val verCodeOfH: String,
    val isTrackingEnabled: Int,
    val networkInfo: NetworkInfo
)
