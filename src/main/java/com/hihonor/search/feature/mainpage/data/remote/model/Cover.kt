/*
 * Moshi model pairing a coverType number with nullable image, video and text cover parts and a
 * list of Link items, any of which may be absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(
    @Json(name = "coverType") val coverType: Int?,
    val imgCover: ImgCover?,
    val videoCover: VideoCover?,
    @Json(name = "linkList") val linkList: List<Link>?,
    val textCover: TextCover?
)
