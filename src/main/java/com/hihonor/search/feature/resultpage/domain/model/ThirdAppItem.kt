/*
 * Describes one app entry parsed from JSON; isFallback is a var, so it can be set after parsing.
 */
package com.hihonor.search.feature.resultpage.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdAppItem(
    val appName: String? = null,
    val pkgName: String? = null,
    val iconUrl: String? = null,
    val noInstallDisplay: Boolean? = null,
    //是否兜底数据
    var isFallback :  Boolean? = null
)
