/*
 * Holds one page component's style description as read from JSON; every field is nullable and
 * defaults to null, and the nested compStyle is read as a NewsCompStyle.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NewsPageStyle(
    val compId: String? = null, // 组件id
    val compName: String? = null, // 组件名
    val compModuleType: String? = null, // 组件模块类型
    val compType: String? = null, // 组件类型
    val styleCode: String? = null, // 组件样式类型
    val styleName: String? = null, // 样式名字
    val compStyle: NewsCompStyle? = null, // 样式
    val sortIdx: String? = null, // 排序
    val abAlgoId: String? = null,
    val versionNum: String? = null
)
