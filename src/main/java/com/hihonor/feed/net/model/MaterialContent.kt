package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

// 出参物料字段对象
@JsonClass(generateAdapter = true)
data class MaterialContent(
    @field:Json(name = "imgUrl")
    val imgUrl: String? = null,
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "subTitle")
    val subTitle: String? = null,
) : Serializable
