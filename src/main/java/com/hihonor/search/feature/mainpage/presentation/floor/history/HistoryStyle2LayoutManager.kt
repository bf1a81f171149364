/*
 * Linear layout manager for the second history style. It allows only horizontal scrolling,
 * whatever orientation the caller passes, and always refuses vertical scrolling.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.history

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 历史搜索二样式，横向滑动
 *
 */
class HistoryStyle2LayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }
}
