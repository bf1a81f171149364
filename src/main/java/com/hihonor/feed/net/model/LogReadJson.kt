package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 单条阅读埋点。
 */
@JsonClass(generateAdapter = true)
public data class LogReadJson(
    @Json(name = "infoId") val infoId: com.hihonor.feed.net.model.InfoIdJson,
    @Json(name = "cpId") val cpId: String,
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "readAction") val readAction: com.hihonor.feed.net.model.ReadActionJson,
)
