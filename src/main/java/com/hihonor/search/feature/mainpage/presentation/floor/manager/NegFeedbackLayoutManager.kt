/*
 * Flexbox layout manager, in the given orientation, that always reports it cannot scroll
 * vertically.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.manager

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 强制关闭垂直滚动的 LayoutManager
 */
class NegFeedbackLayoutManager(context: Context?, orientation: Int) :
    FlexboxLayoutManager(context, orientation) {

    override fun canScrollVertically(): Boolean = false // 强制关闭垂直滚动
}
