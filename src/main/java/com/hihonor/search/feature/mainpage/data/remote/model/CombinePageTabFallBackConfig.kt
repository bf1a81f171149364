/*
 * Holds one tab's fallback settings in three nullable, null-defaulting properties that Moshi maps
 * to JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CombinePageTabFallBackConfig(
    var tabName: String? = null,
    var fallBackConfig: Int? = null,
    var recommendTitle: String? = null
)
