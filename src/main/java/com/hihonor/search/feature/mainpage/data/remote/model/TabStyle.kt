/*
 * Holds an optional title font size string, null by default, read from JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TabStyle(
    val titleFontSize: String? = null
)
