/*
 * Holds a required pair of latitude and longitude strings for Moshi.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoInfo(
    val latitude: String,
    val longitude: String
)
