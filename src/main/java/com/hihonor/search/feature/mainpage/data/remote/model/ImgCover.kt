/*
 * Moshi model of an image cover holding imgType, imgCoverUrl and imgSpecs strings, all nullable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImgCover(
    val imgType: String?,
    val imgCoverUrl: String?,
    val imgSpecs: String?
)
