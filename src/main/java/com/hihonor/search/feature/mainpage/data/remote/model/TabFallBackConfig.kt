package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * tab落底配置类
 */
@Keep
@JsonClass(generateAdapter = true)
data class TabFallBackConfig(
    var combinePageTabFallBackConfigs: List<CombinePageTabFallBackConfig>? = arrayListOf()
)
