/*
 * Wraps an optional list of TargetVersionInfo entries read from JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageStrategy(
    val targetVersionInfos: List<TargetVersionInfo>? = null
)
