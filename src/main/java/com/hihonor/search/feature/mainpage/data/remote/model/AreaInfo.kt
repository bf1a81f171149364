/*
 * Holds a location record that Moshi reads and writes; every field is nullable and defaults to
 * null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaInfo(
    val country: String? = null,
    val province: String? = null,
    val cityName: String? = null,
    val cityCode: String? = null,
    val adCode: String? = null,
    val timestamp: String? = null,
)
