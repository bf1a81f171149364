package com.hihonor.search.feature.localai

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Simple sys setting
 *
 */
@Keep
@JsonClass(generateAdapter = true)
data class SimpleSysSetting(
    @Json(name = "path") val settingPath: String,
    val title: String,
    @Json(ignore = true)
    val url:String? = null
)
