/*
 * Holds four optional device-related values, two Int and two String, each defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompatibilityVar(
    var bintranslatorEnable: Int? = null,
    var cpuAbi: String? = null,
    var cpuAbilist: String? = null,
    var hasHCore: Int? = null
)
