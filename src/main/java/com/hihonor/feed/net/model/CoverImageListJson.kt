package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 封面图列表CoverImageListJson
 */
@JsonClass(generateAdapter = true)
data class CoverImageListJson(
    /***
     * 封面图地址
     */
    @Json(name = "url") val url: String?,
    @Json(name = "width") val width: Int?,
    @Json(name = "height") val height: Int?,
    @Json(name = "backupCoverImages") val backupCoverImages: List<BackupCoverImageListJson>?,
) : Serializable
