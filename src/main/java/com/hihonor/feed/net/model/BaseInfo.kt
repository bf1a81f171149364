package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 运营位所需要的信息
 */
@JsonClass(generateAdapter = true)
data class BaseInfo(
    @field:Json(name = "resourceType") val resourceType: String? = null,
    @field:Json(name = "relativeId") val relativeId: String? = null,
    @field:Json(name = "sourceType") val sourceType: String? = null,
    @field:Json(name = "bannerUid") val bannerUid: String? = null,
    @field:Json(name = "serviceUid") val serviceUid: String? = null,
    @field:Json(name = "cardUid") val cardUid: String? = null,
    @field:Json(name = "cpId") val cpId: String? = null,
    @field:Json(name = "cpName") val cpName: String? = null,
    @field:Json(name = "uniqueId") val uniqueId: String? = null,
    @field:Json(name = "launchId") val launchId: String? = null,
    @field:Json(name = "materialId") val materialId: String? = null,
    @field:Json(name = "materialFormat") val materialFormat: String? = null,
) : Serializable
