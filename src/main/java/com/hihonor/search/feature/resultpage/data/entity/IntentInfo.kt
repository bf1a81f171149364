package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

/**
 * 意图信息。
 * @property firstIntent 一次意图名称
 * @property originalIntent 原始意图名称
 */
@JsonClass(generateAdapter = true)
data class IntentInfo(
    val firstIntent: String?,
    val originalIntent: String?
)
