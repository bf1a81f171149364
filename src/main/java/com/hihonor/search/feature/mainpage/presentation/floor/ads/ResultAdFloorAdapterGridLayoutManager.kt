/*
 * Grid layout with spanCount spans that reports scrolling as disabled in both directions.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.ads

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

// 楼层中拼接容器的布局管理器，不允许滚动。
class ResultAdFloorAdapterGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * Both directions return false, so RecyclerView performs no scrolling with this manager.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
