/*
 * Holds the fields RichMediaDataJsonAdapter reads and writes; index and count are excluded from
 * JSON, so parsed instances start with both at 0.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMediaData(
    val title: String? = null,
    val coverImage: Image? = null,
    val author: String? = null,
    val authorImage: Image? = null,
    val detailLink: NoteLink? = null,
) {

    @Json(ignore = true)
    var index: Int = 0

    @Json(ignore = true)
    var count: Int = 0

}
