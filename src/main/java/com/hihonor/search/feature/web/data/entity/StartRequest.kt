package com.hihonor.search.feature.web.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 启动请求
 * [fromSearchEngine] 是否来源于搜索引擎的页面。
 *
 */
@Parcelize
data class StartRequest(
    val pageId: String?,
    val pageName: String?,
    val fromSearchEngine: Boolean
) : Parcelable
