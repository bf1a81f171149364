package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 广告内容模型。
 */
@JsonClass(generateAdapter = true)
@Keep
data class Adm(
    /** 本地资源列表。 */
    val assets: List<Asset>? = null,
    /** 曝光上报地址列表。 */
    val impTrackers: List<String>? = null,
    /** 点击上报地址列表。 */
    val clickTrackers: List<String>? = null,
    /** 点击上报参数列表。 */
    val clickTrackerParams: List<String>? = null,
    /** 广告跳转链接信息。 */
    val deeplink: String? = null,
)
