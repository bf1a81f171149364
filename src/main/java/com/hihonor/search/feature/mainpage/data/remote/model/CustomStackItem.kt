package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView
import com.hihonor.uikit.hnmultistackview.widget.StackItem

/**
 * 卡片数据
 *
 */
data class CustomStackItem(
    val itemView: HnStackViewItemView?,
    val name: String? = null,
    val content: String? = null,
    val type: String? = null,
    val noticeId: String? = null,
    var exposureStatus: Boolean = true,
) : StackItem(itemView)
