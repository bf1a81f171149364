/*
 * Holds six optional string attributes, each null when absent, including diggCount and shareCount,
 * which are kept as strings.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttrInfo(
    val tag: String? = null,
    val source: String? = null, // 来源
    val label: String? = null, // 标签
    val tip: String? = null, // 提示
    val diggCount: String? = null,
    val shareCount: String? = null,
)
