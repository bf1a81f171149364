/*
 * Describes one feed content item exchanged as JSON through Moshi. Every field is nullable and
 * defaults to null, so any absent key is tolerated. It implements Serializable, so Java
 * serialization also needs the nested objects it holds to be serializable.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContentJson(
    @Json(name = "contentUrl") val contentUrl: String? = null,
    @Json(name = "coverImage") val coverImage: CoverImageJson? = null,
    @Json(name = "attr") val attr: AttrJson? = null,
    @Json(name = "videoId") val videoId: String? = null,
    @Json(name = "videoDuration") val videoDuration: String? = null,
    @Json(name = "videoList") var videoList: List<VideoListJson>? = null,
    @Json(name = "coverUrl") val coverUrl: String? = null,
    @Json(name = "brief") val brief: String? = null,
    @Json(name = "keywords") val keywords: String? = null,
    @Json(name = "bookId") val bookId: Long? = null,
    @Json(name = "chapterId") val chapterId: String? = null,
    @Json(name = "order") val order: Int? = null,
    @Json(name = "chapterCount") val chapterCount: Int? = null,
    @Json(name = "readCount") val readCount: Int? = null,
    @Json(name = "updateStatus") val updateStatus: Int? = null,
    @Json(name = "startChargeChapterId") val startChargeChapterId: String? = null,
    @Json(name = "gender") val gender: String? = null
):Serializable
