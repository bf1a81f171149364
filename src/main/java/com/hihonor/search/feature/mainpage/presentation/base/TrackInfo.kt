/*
 * Holds one item's tracking data, read by Moshi through a generated adapter; every field has a
 * default and only exposed can change.
 */
package com.hihonor.search.feature.mainpage.presentation.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackInfo(
    val type: Int? = null,
    val area: Int = 50,
    val map: Map<String, String> = emptyMap(),
    var exposed: Boolean = false,
    val urls: List<String> = emptyList(),
    val marcoMaps: List<Map<String,String>> = emptyList(),
    val macroUrls: List<List<String>> = emptyList()
)
