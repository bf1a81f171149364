/*
 * Holds one rich-media block parsed from JSON: an id and its item list, plus display flags.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMedia(
    val id: String? = null,
    val items: List<RichMediaData>? = null
){
    /**
     * Ignored by Moshi, so it is never read or written and stays 0 after parsing.
     */
    @Json(ignore = true)
    var index = 0
    var isFirstLine : Boolean? = false
}
