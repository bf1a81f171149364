/*
 * Strategy entry; isMixVideo is true only when strategyId is "video_mix" and strategyValue is "1".
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BizStrategyiesJson(
    @field:Json(name = "strategyId") val strategyId: String?,
    @field:Json(name = "strategyValue") val strategyValue: String? = null,
):Serializable{
    fun isMixVideo():Boolean = "video_mix" == strategyId && strategyValue == "1"
}
