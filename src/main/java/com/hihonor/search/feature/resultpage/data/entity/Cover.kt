/*
 * Describes a cover mode and its image list, both optional and null by default.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Cover(
    val coverMode: String? = null,
    val coverImageList: List<CoverImage>? = null
)
