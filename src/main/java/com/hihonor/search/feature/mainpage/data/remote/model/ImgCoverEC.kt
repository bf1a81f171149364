/*
 * Same shape as ImgCover, but it reads the URL from the key imgUrl instead of imgCoverUrl.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImgCoverEC(
    val imgType: String?,
    val imgUrl: String?,
    val imgSpecs: String?
)
