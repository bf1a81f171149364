/*
 * Moshi-mapped cover data: a type code plus optional image, video and text covers, links and an
 * image list. Only imageList has a default and is a var, so it may be missing from the JSON or be
 * replaced after parsing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.hihonor.search.feature.mainpage.data.remote.model.ImageListInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(
    val coverType: Int?,
    val imgCover: ImgCover?,
    val videoCover: VideoCover?,
    val linkList: List<LinkInfo>?,
    val textCover: TextCover?,
    var imageList: List<ImageListInfo>? = null
)
