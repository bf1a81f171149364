package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 广告样式信息模型。
 */
@JsonClass(generateAdapter = true)
@Keep
data class AdStyleInfo(
    /** 单图类型广告图片。 */
    val single: SingleAdImage? = null,
    /** 多图类型广告图像。 */
    val multiples: List<AdImageDetail?>? = null,
    /** 拓展链接信息列表。 */
    val subLinks: List<SubLink?>? = null,
)
