/*
 * Image cover data read from JSON: type, URL and size spec strings, all optional.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImgCover(
    val imgType: String?,
    val imgCoverUrl: String?,
    val imgSpecs: String?
)
