/*
 * Describes one video entry by definition, vtype, bitrate, vheight, vwidth, size, main and backup
 * URLs, codecType and urlExpire; only vheight and vwidth are integers, the rest nullable strings.
 * Implementing Serializable lets instances pass through Java serialization.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VideoListJson(
    @Json(name = "definition")
    val definition: String?,

    @Json(name = "vtype")
    val vtype: String?,

    @Json(name = "bitrate")
    val bitrate: String?,

    @Json(name = "vheight")
    val vheight: Int?,

    @Json(name = "vwidth")
    val vwidth: Int?,

    @Json(name = "size")
    val size: String?,

    @Json(name = "mainUrl")
    val mainUrl: String?,

    @Json(name = "backupUrl")
    val backupUrl: String?,

    @Json(name = "codecType")
    val codecType: String?,

    @Json(name = "urlExpire")
    val urlExpire: String?
) : Serializable
