/*
 * Gives the size and main and backup URLs of one cover image; every field is optional and defaults
 * to null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CoverImage(
    val width: Int? = null,
    val height: Int? = null,
    val mainUrl: String? = null,
    val backupUrl: String? = null
)
