package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 功能入口信息
 *
 * @property categoryDrawId 功能入口图标id
 * @property categoryDrawVersion 功能入口图标版本
 */
@JsonClass(generateAdapter = true)
data class FeatureIndo(
    val categoryDrawId: String? = null,
    val categoryDrawVersion: Long? = null
)
