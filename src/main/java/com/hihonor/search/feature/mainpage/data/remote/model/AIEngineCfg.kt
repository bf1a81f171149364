/*
 * Moshi-mapped AI engine settings: a default engine, a search type and a SearchEngine list, each
 * nullable and null by default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AIEngineCfg(
    // 默认搜索引擎
    var defaultEngine: String? = null,
    var searchType: String? = null,
    // AI引擎列表
    var supportEngines: List<SearchEngine>? = null
)
