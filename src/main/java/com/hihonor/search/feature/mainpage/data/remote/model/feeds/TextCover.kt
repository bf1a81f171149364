/*
 * Text cover from JSON holding a single optional text string.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextCover(
    val text: String?
)
