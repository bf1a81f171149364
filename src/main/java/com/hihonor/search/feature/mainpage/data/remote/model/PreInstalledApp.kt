/*
 * Moshi model of a preinstalled app entry: a display name, a package name and two keyword lists
 * mapped from the JSON keys recallKeyword and recallKeywordV2.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreInstalledApp(
    // 显示的应用名称
    val appName: String?,
    // 应用包名
    val packageName: String?,
    @Json(name = "recallKeyword") var searchAppSynonymsWords: List<String>?,
    @Json(name = "recallKeywordV2") val searchAppKeyWords: List<String>?,
)
