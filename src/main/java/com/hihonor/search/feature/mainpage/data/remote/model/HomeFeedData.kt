/*
 * Holds version strings, an Int tracking flag and network details; Moshi rejects JSON that lacks
 * any field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeedData(
    val androidVersion: String,
    val verCodeOfAG: String,
    val verCodeOfHms: String,
    val isTrackingEnabled: Int,
    val networkInfo: NetworkInfo
)
