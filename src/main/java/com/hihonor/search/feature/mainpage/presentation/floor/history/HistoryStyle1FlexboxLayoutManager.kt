/*
 * Flow layout for the first history style: the line limit from MyFlexboxLayoutManager applies, and
 * scrolling is turned off on both axes.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.history

import androidx.fragment.app.FragmentActivity

/**
 * 历史搜索一样式，流式布局
 *
 */
class HistoryStyle1FlexboxLayoutManager(context: FragmentActivity) : MyFlexboxLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
