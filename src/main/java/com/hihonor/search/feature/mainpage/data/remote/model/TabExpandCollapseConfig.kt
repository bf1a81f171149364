package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 获取支持收起/展开配置
 */
@Keep
@JsonClass(generateAdapter = true)
data class TabExpandCollapseConfig(
    val supportExpandCollapse: Boolean? = null,
    val defaultState: String? = null,
    val retainLastState: Boolean? = null
)
