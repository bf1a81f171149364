package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 封面图类-CoverImageJson
 */
@JsonClass(generateAdapter = true)
data class CoverImageJson(
    /**
     * 封面模式
     */
    @CoverMode @Json(name = "coverMode") val coverMode: Int?,
    /***
     * 封面图列表
     */
    @Json(name = "coverImageList") val coverImageList: List<CoverImageListJson>?,
) : Serializable
